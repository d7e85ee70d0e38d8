/*
 * Deletes a file chosen from the bookmark screen. onClick removes the file at its path from disk
 * and shows a short toast only when the delete succeeded. It then dismisses both the shared dialog
 * and the shared bottom sheet whether or not the delete worked. Each helper is a static singleton
 * that holds the current activity in a static field, so it is pointed at this fragment's activity
 * before use.
 */
package app.ui.files;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import java.io.File;

import app.translate.PdfFile;
import app.ads.DialogHelper;
import app.ads.BottomSheetDialogHelper;

public final class DeleteFileListener2 implements View.OnClickListener {
    public final BookmarkFragment fragment;
    public final PdfFile file;

    public DeleteFileListener2(PdfFile file, BookmarkFragment fragment) {
        this.file = file;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PdfFile file = this.file;
        BookmarkFragment fragment = this.fragment;
        // File.delete returns false for a missing file or a failed delete, and no message is shown
        // in that case.
        if ((new File(file.path)).delete()) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                String message = fragment.getString(R.string.deleted);
                Toast toast = Toast.makeText(activity, message, 0);
                toast.show();
            }
        }

        // Close the confirmation dialog and the options sheet
        DialogHelper.activity = fragment.getActivity();
        DialogHelper dialogHelper = DialogHelper.instance;
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(null);
            DialogHelper.instance = dialogHelper;
        }
        dialogHelper.dismiss();
        BottomSheetDialogHelper.activity = fragment.getActivity();
        BottomSheetDialogHelper bottomSheetDialogHelper = BottomSheetDialogHelper.instance;
        if (bottomSheetDialogHelper == null) {
            bottomSheetDialogHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetDialogHelper;
        }
        bottomSheetDialogHelper.dismiss();
    }
}
