/*
 * Connects screens to the repository's image rows and to file insertion. loadImages passes a file
 * id and callback straight to getImagesByFileId, while insert runs app.di.FileInserter on a
 * background thread through Anko's doAsync.
 */
package app.viewmodel;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;

import androidx.lifecycle.ViewModel;

import app.di.AppRepository;

import java.util.List;

public final class ImagesViewModel extends ViewModel {

    public AppRepository repository;

    public ImagesViewModel(AppRepository dataRepository) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dataRepository, "dataRepository");
        repository = dataRepository;
    }

    /**
     * fileId is a primitive, so only the callback gets a null check before the repository call.
     */
    public final void loadImages(long fileId, final kotlin.jvm.functions.Function1<? super List<TblImages>, kotlin.Unit> function) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function, "function");
        repository.getImagesByFileId(fileId, function);
    }

    /** Stores a new document row; onIdReady gets its id on the main thread. */
    public final void insert(com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles file, kotlin.jvm.functions.Function1<? super Long, ?> onIdReady) {
        // The raw Function1 cast lets a callback with any return type be handed to FileInserter,
        // which is built with the same repository field used as receiver.
        org.jetbrains.anko.AsyncKt.doAsync(repository, null, new app.di.FileInserter(repository, file, (kotlin.jvm.functions.Function1) onIdReady));
    }
}
