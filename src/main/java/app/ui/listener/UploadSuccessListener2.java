/*
 * Success listener for the upload in TestActivity that dismisses the progress dialog and shows the
 * toast Successfully uploaded. The result is cast to String first, so a result of any other type
 * throws ClassCastException before the dialog closes.
 */
package app.ui.listener;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.TestActivity;

public final class UploadSuccessListener2 implements com.google.android.gms.tasks.OnSuccessListener {
    public final ProgressDialog progressDialog;
    public final TestActivity activity;

    public UploadSuccessListener2(ProgressDialog progressDialog, TestActivity testActivity) {
        this.progressDialog = progressDialog;
        this.activity = testActivity;
    }

    @Override
    public final void onSuccess(Object obj) {
        ProgressDialog progressDialog = this.progressDialog;
        TestActivity testActivity = this.activity;
        String str = (String) obj;
        int i2 = TestActivity.DEFAULT_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(progressDialog, "$progressDialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(testActivity, "this$0");
        progressDialog.dismiss();
        Toast.makeText(testActivity, "Successfully uploaded", Toast.LENGTH_SHORT).show();
    }
}
