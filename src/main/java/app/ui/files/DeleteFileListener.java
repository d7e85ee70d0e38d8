/*
 * Delete button handler in MyFilesFragment's confirm dialog. When the file at pdfFile.path is
 * removed from disk, the record is deleted by fileId through the view model, and
 * DeleteFileCallback receives the fragment and file for the follow-up. The dialog and bottom sheet
 * are then dismissed whether or not the disk delete worked.
 */
package app.ui.files;

import android.view.View;

import java.io.File;

import app.ads.BottomSheetDialogHelper;
import app.ads.DialogHelper;
import app.translate.PdfFile;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteFileListener implements View.OnClickListener {
    public final PdfFile pdfFile;
    public final MyFilesFragment host;

    public DeleteFileListener(PdfFile pdfFile, MyFilesFragment myFilesFragment) {
        this.pdfFile = pdfFile;
        this.host = myFilesFragment;
    }

    @Override
    public final void onClick(View view) {
        PdfFile pdfFile = this.pdfFile;
        MyFilesFragment myFilesFragment = this.host;
        int i = MyFilesFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
        Intrinsics.checkNotNullParameter(myFilesFragment, "this$0");
        // A false result from File.delete leaves the stored record in place.
        if (new File(pdfFile.path).delete()) {
            myFilesFragment.getViewModel().delete(pdfFile.fileId, new DeleteFileCallback(myFilesFragment, pdfFile));
        }
        DialogHelper.activity = myFilesFragment.getActivity();
        DialogHelper.getInstance().dismiss();
        BottomSheetDialogHelper.activity = myFilesFragment.getActivity();
        BottomSheetDialogHelper.getInstance().dismiss();
    }
}
