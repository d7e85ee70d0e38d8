/*
 * Removes a PDF and everything linked to it once its image rows arrive. For each row it deletes
 * the edited and the original image file. It then deletes the stored file record in the background
 * when fileId is set and drops the recent and bookmark entries for the file's path. Finally it
 * removes the file from the fragment's list, refreshes the adapter and the empty label, and shows
 * a "deleted" toast.
 */
package app.ui.files;

import android.widget.Toast;

import app.di.AppRepository;
import app.di.DeleteFileTask;
import app.translate.PdfFile;
import app.ui.adapter.RecentFilesAdapter;
import app.viewmodel.FileViewModel;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;

import java.io.File;
import java.util.List;
import java.util.Objects;

public final class DeleteFileCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MyFilesFragment fragment;
    public final PdfFile pdfFile;

    @Override
    public Object invoke(Object p1) {
        // When data is null no image file is deleted, but the remaining steps still run. The
        // result of File.delete is not checked, and the loop continues.
        List<TblImages> data = (List<TblImages>) p1;
        if (data != null) {
            for (TblImages next : data) {
                if (next.getEditedImagePath() != null) {
                    String path = next.getEditedImagePath();
                    if (path == null) {
                        path = "";
                    }
                    File file = new File(path);
                    file.delete();
                }
                if (next.getOrigionalImagePath() != null) {
                    String path = next.getOrigionalImagePath();
                    if (path == null) {
                        path = "";
                    }
                    File file = new File(path);
                    file.delete();
                }
            }
        }

        FileViewModel viewModel = fragment.getViewModel();
        Long fileId = pdfFile.fileId;
        AppRepository repository = viewModel.repository;
        // Throws when the repository is null, even when fileId is null.
        Objects.requireNonNull(repository);
        if (fileId != null) {
            // Anko's doAsync runs the task on a background thread, so the record may still exist
            // while the UI below is updated.
            org.jetbrains.anko.AsyncKt.doAsync(repository, null, new DeleteFileTask(repository, fileId));
        }

        fragment.getViewModel().deleteRecentFile(pdfFile.path, NoOpBooleanCallback.INSTANCE);

        fragment.getViewModel().deleteBookmarkFile(pdfFile.path, IgnoreBooleanCallback.INSTANCE);

        // remove drops the first element equal to pdfFile. It runs before setFiles so that the
        // adapter receives the shortened list.
        fragment.files.remove(pdfFile);

        MyFilesFragment fragment2 = fragment;
        RecentFilesAdapter recentFilesAdapter = fragment2.adapter;
        if (recentFilesAdapter != null) {
            recentFilesAdapter.setFiles(fragment2.files, fragment2.layoutType);
        }
        MyFilesFragment.updateEmptyView(fragment);

        androidx.fragment.app.FragmentActivity w = fragment.w();
        if (w != null) {
            String message = fragment.S(R.string.deleted);

            // 0 is Toast.LENGTH_SHORT. The toast is shown only when getActivity() is non-null.
            Toast toast = Toast.makeText(w, message, 0);
            toast.show();
        }

        return kotlin.Unit.INSTANCE;
    }

    public DeleteFileCallback(MyFilesFragment fragment, PdfFile pdfFile) {
        super(1);
        this.fragment = fragment;
        this.pdfFile = pdfFile;
    }
}
