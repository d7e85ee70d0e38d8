/*
 * Runs inside an Anko async block: the image query hits the database on the background thread, and
 * only the wrapped result is posted back through ImagesListDelivery.
 */
package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.ImagesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the images stored for fileId and hands them to onImagesLoaded through uiThread with the
 * received context.
 */
public final class ImagesByFileLoader extends Lambda implements Function1 {
    public final AppRepository repository;
    public final long fileId;
    public final Function1<List<TblImages>, Unit> onImagesLoaded;

    @Override
    public Object invoke(Object o) {
        org.jetbrains.anko.AnkoAsyncContext asyncContext = (org.jetbrains.anko.AnkoAsyncContext) o;
        ImagesDao dao = repository.database.imagesDao();
        // A missing ImagesDao yields a null list rather than an empty one, so callers must handle
        // both null and empty.
        List<TblImages> images = dao == null ? null : dao.getAllImagesByFileId(fileId);
        org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new ImagesListDelivery(onImagesLoaded, images));
        return Unit.INSTANCE;
    }

    public ImagesByFileLoader(AppRepository repository, long fileId, Function1<? super List<TblImages>, Unit> onImagesLoaded) {
        super(1);
        this.repository = repository;
        this.fileId = fileId;
        // The double cast only drops the wildcard, so the stored field can be invoked with a plain
        // List.
        this.onImagesLoaded = (Function1<List<TblImages>, Unit>) (Function1) onImagesLoaded;
    }
}
