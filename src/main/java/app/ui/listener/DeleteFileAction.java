/*
 * Deletes a PDF entry from the My Files screen once its stored image records arrive. For each
 * record it removes the edited and the original image files from disk. It then queues removal of
 * the database row and the recent-file and bookmark entries, and drops the file from the
 * activity's list. The adapter, the empty-state view and a short toast follow. The activity's list
 * is shared state, so it is changed before setFiles is called, and the adapter then shows the
 * smaller list.
 */
package app.ui.listener;

import android.widget.Toast;

import app.di.DeleteFileTask;
import app.translate.PdfFile;
import app.viewmodel.RenameViewModel;
import app.di.AppRepository;
import app.ui.adapter.RecentFilesAdapter;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class DeleteFileAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MyFilesActivity activity;
    public final PdfFile pdfFile;

    public DeleteFileAction(MyFilesActivity myFilesActivity, PdfFile pdfFile) {
        super(1);
        this.activity = myFilesActivity;
        this.pdfFile = pdfFile;
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast unchecked to a list of image records. A null list skips only the
        // disk cleanup, and the database and list removal below still run.
        List<? extends TblImages> images = (List<? extends TblImages>) o;
        if (images != null) {
            Iterator<? extends TblImages> it = images.iterator();
            while (it.hasNext()) {
                TblImages tblImages = it.next();
                String editedImagePath = tblImages.getEditedImagePath();
                if (!(editedImagePath == null)) {
                    String editedImagePath2 = tblImages.getEditedImagePath();
                    if (editedImagePath2 == null) {
                        editedImagePath2 = "";
                    }
                    // File.delete returns false instead of throwing when the path is missing, and
                    // the result is ignored, so a missing image file does not stop the loop.
                    new File(editedImagePath2).delete();
                }
                String origionalImagePath = tblImages.getOrigionalImagePath();
                if (!(origionalImagePath == null)) {
                    File file = new File((origionalImagePath == null ? "" : origionalImagePath));
                    file.delete();
                }
            }
        }
        RenameViewModel fileRepository = this.activity.getFileRepository();
        Long fileId = this.pdfFile.fileId;
        AppRepository appRepository = fileRepository.repository;
        Objects.requireNonNull(appRepository);
        // The row deletion is queued off the UI thread through Anko's doAsync. A PdfFile without
        // an id skips only this step.
        if (fileId != null) {
            fileId.longValue();
            org.jetbrains.anko.AsyncKt.doAsync(appRepository, null, new DeleteFileTask(appRepository, fileId));
        }
        // Recent and bookmark entries are matched by path rather than id, and both callbacks
        // discard the outcome.
        this.activity.getFileRepository().deleteRecentFile(this.pdfFile.path, BooleanIgnoringCallback.INSTANCE);
        this.activity.getFileRepository().deleteBookmarkFile(this.pdfFile.path, ResultIgnoringCallback.INSTANCE);
        // Removal depends on PdfFile equality. If no element matches, the list is unchanged, yet
        // the adapter is still refreshed.
        this.activity.fileList.remove(this.pdfFile);
        RecentFilesAdapter recentFilesAdapter = this.activity.filesAdapter;
        if (recentFilesAdapter != null) {
            recentFilesAdapter.setFiles(this.activity.fileList, this.activity.viewMode);
        }
        this.activity.updateEmptyState();
        MyFilesActivity myFilesActivity = this.activity;
        String string = this.activity.getString(R.string.deleted);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.deleted)");
        Toast makeText = Toast.makeText(myFilesActivity, string, 0);
        makeText.show();
        kotlin.jvm.internal.Intrinsics.checkNotNull(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
        return kotlin.Unit.INSTANCE;
    }
}
