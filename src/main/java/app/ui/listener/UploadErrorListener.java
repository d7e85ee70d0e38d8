/*
 * Failure listener for an upload on MyFilesActivity that first dismisses the given progress dialog
 * and then shows a short toast with the exception's message.
 */
package app.ui.listener;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

public final class UploadErrorListener implements com.google.android.gms.tasks.OnFailureListener {
    public final ProgressDialog progressDialog;
    public final MyFilesActivity activity;

    public UploadErrorListener(ProgressDialog progressDialog, MyFilesActivity myFilesActivity) {
        this.progressDialog = progressDialog;
        this.activity = myFilesActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        ProgressDialog progressDialog = this.progressDialog;
        MyFilesActivity myFilesActivity = this.activity;
        int i2 = MyFilesActivity.NO_REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressDialog, "$progressDialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myFilesActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(exc, "it");
        progressDialog.dismiss();
        // stringPlus with an empty string turns a null message into the text null instead of
        // throwing.
        Toast.makeText(myFilesActivity, kotlin.jvm.internal.Intrinsics.stringPlus(exc.getMessage(), ""), Toast.LENGTH_SHORT).show();
    }
}
