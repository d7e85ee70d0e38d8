/*
 * Validates and applies a new name typed into the rename dialog for one PDF. An empty field puts
 * an error on the input, focuses it and stops. Otherwise the keyboard is hidden and
 * AppUtils.renameFile receives the new text and the file's current path. It also gets a
 * RenameFileAction carrying the same activity, file and text.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

import app.color.format.AppUtils;
import app.translate.PdfFile;
import kotlin.jvm.internal.Intrinsics;

public final class RenameFileClickListener implements View.OnClickListener {
    public final View dialogView;
    public final MyFilesActivity activity;
    public final PdfFile pdfFile;

    public RenameFileClickListener(View view, MyFilesActivity myFilesActivity, PdfFile pdfFile) {
        this.dialogView = view;
        this.activity = myFilesActivity;
        this.pdfFile = pdfFile;
    }
    @Override
    public final void onClick(View v) {
        View dialogView = this.dialogView;
        MyFilesActivity activity = this.activity;
        PdfFile pdfFile = this.pdfFile;
        int i = MyFilesActivity.NO_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
        boolean isEmpty;
        CharSequence text = ((EditText) dialogView.findViewById(R.id.etRename)).getText();
        // Only null or zero length counts as empty, so a name of spaces is passed on unchanged.
        if (text == null || text.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        if (isEmpty) {
            ((EditText) dialogView.findViewById(R.id.etRename)).setError(activity.getString(R.string.enter_name));
            ((EditText) dialogView.findViewById(R.id.etRename)).requestFocus();
            return;
        }
        // The keyboard is hidden only on the valid path; after an empty-name error it stays up for
        // the correction.
        AppUtils.hideKeyboard(activity);
        String newValue = ((EditText) dialogView.findViewById(R.id.etRename)).getText().toString();
        AppUtils.renameFile(activity, newValue, pdfFile.path, new RenameFileAction(activity, pdfFile, newValue));
    }
}
