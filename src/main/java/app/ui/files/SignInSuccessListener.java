/*
 * On a successful Google sign-in, sets up MyFilesFragment's Drive helper from the account if it
 * has none, then starts the upload.
 */
package app.ui.files;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.internal.Intrinsics;

public final class SignInSuccessListener implements OnSuccessListener {
    public final MyFilesFragment owner;

    public SignInSuccessListener(MyFilesFragment myFilesFragment) {
        this.owner = myFilesFragment;
    }

    @Override
    public final void onSuccess(Object obj) {
        MyFilesFragment owner = this.owner;
        GoogleSignInAccount account = (GoogleSignInAccount) obj;
        int zeroValue = MyFilesFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // The helper is created only once, so later sign-ins reuse the existing one.
        if (owner.driveHelper == null) {
            owner.initDriveService(account.n());
        }
        // The upload starts whether the helper was just created or already existed.
        owner.uploadToDrive();
    }
}
