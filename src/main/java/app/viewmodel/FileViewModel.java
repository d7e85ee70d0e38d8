/*
 * Serves file screens through AppRepository: listing stored files, looking up a path's bookmark
 * entry, storing a bookmark, deleting recent-file and bookmark rows, and renaming a file by id.
 * Some methods forward straight to repository methods. deleteRecentFile, getFileInfo and update
 * instead run their work on a background thread through Anko's doAsync, with the repository as
 * receiver. No method returns data; results come back only through the callbacks passed in.
 */
package app.viewmodel;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;

import androidx.lifecycle.ViewModel;

import app.di.AppRepository;
import app.di.BookmarkFileLoader;
import app.di.DeleteRecentFileTask;
import app.translate.PdfFile;

import java.util.List;
import java.util.Objects;

public final class FileViewModel extends ViewModel {

    public AppRepository repository;
    public int maxAttempts;
    public int attempts;

    public FileViewModel(AppRepository dataRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        this.repository = dataRepository;
        maxAttempts = 3;
        attempts = 0;

    }

    /**
     * Returns the repository's isAdsRemoved flag unchanged.
     */
    public final boolean isAvailable() {
        return this.repository.isAdsRemoved();
    }

    /**
     * Deletes the path's recent-files row; the outcome arrives later through onResult.
     */
    public final void deleteRecentFile(String path, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResult, "onResult");
        // The field is read once into repo, so the task is built against one repository even if
        // the public field is reassigned meanwhile.
        AppRepository repo = this.repository;
        Objects.requireNonNull(repo);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResult, "onResult");
        // runs the task in the background
        org.jetbrains.anko.AsyncKt.doAsync(repo, null, new DeleteRecentFileTask(repo, path, onResult));
    }

    /**
     * Passes data to repository.insertBookmark; no background hop happens in this method.
     */
    public final void updateFile(PdfFile data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        repository.insertBookmark(data);
    }

    public final void loadFiles(kotlin.jvm.functions.Function1<? super List<TblFiles>, kotlin.Unit> onResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResult, "onResult");
        repository.getAllFiles(onResult);
    }

    /**
     * Same lookup as RenameViewModel.isBookmarkFile: BookmarkFileLoader runs on a background
     * thread via doAsync and passes its result to onResult.
     */
    public final void getFileInfo(String path, kotlin.jvm.functions.Function1<? super PdfFile, kotlin.Unit> onResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResult, "onResult");
        AppRepository repo = this.repository;
        Objects.requireNonNull(repo);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResult, "onResult");
        org.jetbrains.anko.AsyncKt.doAsync(repo, null, new BookmarkFileLoader(repo, path, onResult));
    }

    /**
     * Deletes the path's bookmark row; the outcome arrives later through onResult.
     */
    public final void deleteBookmarkFile(String path, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResult, "onResult");
        // Unlike deleteRecentFile, there is no doAsync here; the repository method receives the
        // callback directly.
        repository.deleteBookmarkFile(path, onResult);
    }

    /**
     * Stores a renamed file's name and path under its id in the background; onResult runs on the
     * main thread afterwards.
     */
    public final void update(long fileId, String name, String path, kotlin.jvm.functions.Function0<kotlin.Unit> onResult) {
        // Parameters are not null-checked here, unlike in the other methods.
        AppRepository repo = this.repository;
        org.jetbrains.anko.AsyncKt.doAsync(repo, null, context -> {
            com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.FilesDao dao = repo.database.filesDao();
            // If filesDao() returns null the update is skipped, yet onResult still runs, so
            // callers see completion either way.
            if (dao != null) {
                dao.updateFileById(fileId, name, path);
            }
            return org.jetbrains.anko.AsyncKt.uiThread(context, it -> onResult.invoke());
        });
    }
}
