/*
 * On a successful Google sign-in, builds the screen's Drive service from the signed-in account if
 * none exists yet, then uploads the selected file.
 */
package app.ui.listener;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

public final class SignInSuccessListener implements OnSuccessListener {
    public final MyFilesActivity activity;

    public SignInSuccessListener(MyFilesActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        MyFilesActivity activity = this.activity;
        GoogleSignInAccount account = (GoogleSignInAccount) result;
        int noRequestCode = MyFilesActivity.NO_REQUEST_CODE;
        // An existing driveService is kept, so a repeated sign-in does not rebuild it; the upload
        // runs in both cases.
        if (activity.driveService == null) {
            activity.initDriveService(account.getAccount());
        }
        activity.uploadSelectedFile();
    }
}
