/*
 * Background body for Anko's doAsync that inserts a captured list of image rows through the
 * repository database's images DAO; it has no completion callback, so callers get no signal when
 * the insert finishes.
 */
package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.ImagesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;

import java.util.ArrayList;

public final class InsertImagesTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AppRepository repository;
    public final ArrayList<TblImages> images;

    @Override
    public Object invoke(Object receiver) {
        org.jetbrains.anko.AnkoAsyncContext<AppRepository> asyncContext = (org.jetbrains.anko.AnkoAsyncContext<AppRepository>) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
        ImagesDao imagesDao = repository.database.imagesDao();
        // When the database returns no DAO, the list is dropped without error.
        if (imagesDao != null) {
            imagesDao.insert(images);
        }
        return kotlin.Unit.INSTANCE;
    }

    public InsertImagesTask(AppRepository repository, ArrayList<TblImages> images) {
        super(1);
        this.repository = repository;
        this.images = images;
    }
}
