package app.viewmodel;

import androidx.lifecycle.ViewModel;

import app.di.AppRepository;
import app.di.DeleteRecentFileTask;

import java.util.Objects;

/**
 * Holds only the add step and the existence check that renaming needs.
 */
public final class RenameViewModel extends ViewModel {

    public AppRepository repository;

    public RenameViewModel(AppRepository dataRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        this.repository = dataRepository;
    }


    /**
     * The outcome arrives later through onResult, not as a return value.
     */
    public final void addFile(String path, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onResult) {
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
     * Whether the path exists is reported through the callback, not returned.
     */
    public final void checkFileExists(String path, kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onResult) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResult, "onResult");
        repository.deleteBookmarkFile(path, onResult);
    }

    /** The stored bookmark row for path, as a PdfFile (null when there is none), through onResult. */
    public final void isBookmarkFile(String path, kotlin.jvm.functions.Function1<? super app.translate.PdfFile, ?> onResult) {
        org.jetbrains.anko.AsyncKt.doAsync(repository, null, new app.di.BookmarkFileLoader(repository, path, (kotlin.jvm.functions.Function1) onResult));
    }
}
