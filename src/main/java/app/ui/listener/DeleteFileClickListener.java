/*
 * Deletes a document's file from disk when a view is clicked. Only if the delete succeeds does it
 * schedule a background repository task for that file's id, with a DeleteFileAction callback. Both
 * shared dialog helpers are then dismissed whether or not the delete worked, so the menus close
 * even on failure. Each helper is a process-wide singleton created on first use, and its static
 * activity field is set to this screen before the instance is fetched.
 */
package app.ui.listener;

import android.view.View;

import app.ads.BottomSheetDialogHelper;
import app.ads.DialogHelper;
import app.di.AppRepository;
import app.di.ImagesByFileLoader;
import app.translate.PdfFile;
import app.viewmodel.RenameViewModel;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

import java.io.File;

public final class DeleteFileClickListener implements View.OnClickListener {
    public final PdfFile pdfFile;
    public final MyFilesActivity myFilesActivity;

    public DeleteFileClickListener(PdfFile pdfFile, MyFilesActivity myFilesActivity) {
        super();
        this.pdfFile = pdfFile;
        this.myFilesActivity = myFilesActivity;
    }

    @Override
    public final void onClick(View view) {
        PdfFile pdfFile = this.pdfFile;
        MyFilesActivity activity = this.myFilesActivity;
        int noRequestCode = MyFilesActivity.NO_REQUEST_CODE;
        // File.delete returns false for a missing file or a failed delete; in that case the
        // repository is not touched.
        if (new File(pdfFile.path).delete()) {
            RenameViewModel viewModel = activity.getFileRepository();
            long fileId = pdfFile.fileId;
            DeleteFileAction callback = new DeleteFileAction(activity, pdfFile);
            AppRepository repository = viewModel.repository;
            // runs the repository task for the deleted file's id
            org.jetbrains.anko.AsyncKt.doAsync(repository, null, new ImagesByFileLoader(repository, fileId, callback));
        }
        // The activity is assigned before the helper is fetched or created, the same order every
        // caller in this package follows.
        DialogHelper.activity = activity;
        DialogHelper dialogHelper = DialogHelper.instance;
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(null);
            DialogHelper.instance = dialogHelper;
        }
        dialogHelper.dismiss();
        BottomSheetDialogHelper.activity = activity;
        BottomSheetDialogHelper bottomSheetHelper = BottomSheetDialogHelper.instance;
        if (bottomSheetHelper == null) {
            bottomSheetHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetHelper;
        }
        bottomSheetHelper.dismiss();
    }
}
