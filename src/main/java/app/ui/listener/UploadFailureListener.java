/*
 * Failure listener for an upload in TestActivity that dismisses the progress dialog and shows the
 * fixed toast Fail to upload, without using the exception's content.
 */
package app.ui.listener;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.TestActivity;

public final class UploadFailureListener implements com.google.android.gms.tasks.OnFailureListener {
    public final ProgressDialog progressDialog;
    public final TestActivity activity;

    public UploadFailureListener(ProgressDialog progressDialog, TestActivity testActivity) {
        this.progressDialog = progressDialog;
        this.activity = testActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        ProgressDialog progressDialog = this.progressDialog;
        TestActivity testActivity = this.activity;
        int i2 = TestActivity.DEFAULT_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressDialog, "$progressDialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(testActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exc, "it");
        // The dialog is dismissed before the toast, as in UploadSuccessListener2, so it closes
        // whichever way the task ends.
        progressDialog.dismiss();
        Toast.makeText(testActivity, "Fail to upload", Toast.LENGTH_SHORT).show();
    }
}
