/*
 * Opens the chosen file at its path, then dismisses the shared bottom-sheet helper. That helper is
 * a lazily created singleton, and its static activity field is pointed at this activity before
 * dismiss.
 */
package app.ui.listener;

import android.view.View;

import app.ads.BottomSheetDialogHelper;
import app.color.format.AppUtils;
import app.translate.PdfFile;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

public final class FileActionClickListener implements View.OnClickListener {
    public final MyFilesActivity activity;
    public final PdfFile pdfFile;

    public FileActionClickListener(MyFilesActivity myFilesActivity, PdfFile pdfFile) {
        this.activity = myFilesActivity;
        this.pdfFile = pdfFile;
    }

    @Override
    public final void onClick(View view) {
        MyFilesActivity myFilesActivity = this.activity;
        PdfFile pdfFile = this.pdfFile;
        int noRequestCode = MyFilesActivity.NO_REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myFilesActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
        // The file is opened before the sheet is dismissed, so if openFile throws, the sheet stays
        // open.
        AppUtils.openFile(myFilesActivity, pdfFile.path);
        BottomSheetDialogHelper.activity = myFilesActivity;
        BottomSheetDialogHelper helperInstance = BottomSheetDialogHelper.instance;
        if (helperInstance == null) {
            helperInstance = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = helperInstance;
        }
        helperInstance.dismiss();
    }
}
