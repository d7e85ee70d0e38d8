package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.di.AppRepository;
import app.di.DeleteRecentFileTask;

import java.util.Objects;

/**
 * Holds only the clean-up of a path's recent-files and bookmark rows for renames and deletes.
 */
public final class RenameViewModel extends ViewModel {

    public AppRepository repository;

    public RenameViewModel(AppRepository dataRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        this.repository = dataRepository;
    }


    /**
     * Deletes the path's recent-files row; the outcome arrives later through onResult.
     */
    public final void deleteRecentFile(String path, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResult, "onResult");
        AppRepository repo = this.repository;
        Objects.requireNonNull(repo);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResult, "onResult");
        // runs the task in the background
        org.jetbrains.anko.AsyncKt.doAsync(repo, null, new DeleteRecentFileTask(repo, path, onResult));
    }


    /**
     * Deletes the path's bookmark row; the outcome arrives later through onResult.
     */
    public final void deleteBookmarkFile(String path, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResult, "onResult");
        repository.deleteBookmarkFile(path, onResult);
    }

    /** The stored bookmark row for path, as a PdfFile (null when there is none), through onResult. */
    public final void isBookmarkFile(String path, kotlin.jvm.functions.Function1<? super app.translate.PdfFile, ?> onResult) {
        org.jetbrains.anko.AsyncKt.doAsync(repository, null, new app.di.BookmarkFileLoader(repository, path, (kotlin.jvm.functions.Function1) onResult));
    }
}
