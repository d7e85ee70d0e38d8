/*
 * After a Google sign-in succeeds, loads the account's profile photo with Glide, crops it to a
 * circle and passes it to a MenuIconTarget bound to the main activity.
 */
package app.ui.listener;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInSuccessListener implements OnSuccessListener {

    public final MainActivity activity;

    public GoogleSignInSuccessListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(final Object o) {
        final MainActivity activity = this.activity;
        final GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) o;
        final boolean default_REQUEST_CODE = MainActivity.DEFAULT_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Glide.with(activity) ties the request to the activity's lifecycle, so the load is
        // cancelled if the activity is destroyed first.
        final com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).load(googleSignInAccount.getPhotoUrl()).circleCrop();
        requestBuilder.into(new MenuIconTarget(activity));
    }
}
