/*
 * Builds and shows a confirmation dialog for deleting one PDF from the files screen. On click it
 * inflates the delete-file layout and wires its cancel button to a ShowDialogClickListener. It
 * wires the delete button to a DeleteFileClickListener carrying the same file. The view then goes
 * to the shared DialogHelper, sized to 85% of the width.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

import app.ads.DialogHelper;
import app.translate.PdfFile;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteFileDialogClickListener implements View.OnClickListener {
    public final MyFilesActivity activity;
    public final PdfFile pdfFile;

    public DeleteFileDialogClickListener(MyFilesActivity myFilesActivity, PdfFile pdfFile) {
        this.activity = myFilesActivity;
        this.pdfFile = pdfFile;
    }
    @Override
    public final void onClick(View v) {
        MyFilesActivity myFilesActivity = this.activity;
        PdfFile pdfFile = this.pdfFile;
        int i = MyFilesActivity.NO_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(myFilesActivity, "this$0");
        Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
        // Inflated with a null parent and not attached, so the dialog can attach it. If inflation
        // gives null, both button lookups are skipped and null is passed on to the helper.
        View dialogView = myFilesActivity.getLayoutInflater().inflate(R.layout.dialog_delete_file, null, false);
        if (dialogView != null) {
            AppCompatButton btnCancel = (AppCompatButton) dialogView.findViewById(R.id.btnCancel);
            if (btnCancel != null) {
                btnCancel.setOnClickListener(new ShowDialogClickListener(myFilesActivity));
            }
        }
        if (dialogView != null) {
            AppCompatButton btnDelete = (AppCompatButton) dialogView.findViewById(R.id.btnDelete);
            if (btnDelete != null) {
                btnDelete.setOnClickListener(new DeleteFileClickListener(pdfFile, myFilesActivity));
            }
        }
        // The static activity field is set before the shared instance is fetched. The instance is
        // created on first use and stored so later listeners reuse it.
        DialogHelper.activity = myFilesActivity;
        DialogHelper companion = DialogHelper.instance;
        if (companion == null) {
            companion = new DialogHelper(null);
            DialogHelper.instance = companion;
        }
        // The true flag and the 0.85 width fraction are passed through. show is called only when
        // the helper returns a non-null dialog.
        DialogHelper shown = companion.showWithWidthFraction(dialogView, true, 0.85F);
        if (shown != null) {
            shown.show();
        }
    }
}
