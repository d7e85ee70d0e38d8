/*
 * Completes an upload on success: the progress dialog passed in is dismissed and a short
 * "Successfully uploaded" toast is shown in MyFilesActivity.
 */
package app.ui.listener;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

public final class UploadSuccessListener implements OnSuccessListener {
    public final ProgressDialog textureHeight;
    public final MyFilesActivity shortReason;

    public UploadSuccessListener(ProgressDialog progressDialog, MyFilesActivity myFilesActivity) {
        this.textureHeight = progressDialog;
        this.shortReason = myFilesActivity;
    }

    @Override
    public final void onSuccess(Object object) {
        ProgressDialog progressDialog = textureHeight;
        MyFilesActivity myFilesActivity = shortReason;
        // The task result is cast to String, so another result type throws ClassCastException
        // before the dialog is dismissed.
        String str = (String) object;
        int requestCode = MyFilesActivity.NO_REQUEST_CODE;
        progressDialog.dismiss();
        Toast.makeText(myFilesActivity, "Successfully uploaded", 0).show();
    }
}
