/*
 * Success listener for the sign-in task that casts the result to GoogleSignInAccount, passes its
 * n() to initDriveService and then calls uploadFile. These are the same two steps, in the same
 * order, that DriveSignInClickListener2 takes when an account already exists.
 */
package app.ui.listener;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.TestActivity;

public final class SignInSuccessListener2 implements com.google.android.gms.tasks.OnSuccessListener {
    public final TestActivity activity;

    public SignInSuccessListener2(TestActivity testActivity) {
        this.activity = testActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        TestActivity testActivity = this.activity;
        GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) obj;
        int i2 = TestActivity.DEFAULT_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(testActivity, "this$0");
        testActivity.initDriveService(googleSignInAccount.n());
        this.activity.uploadFile();
    }
}
