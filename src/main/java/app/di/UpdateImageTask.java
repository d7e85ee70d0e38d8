/*
 * doAsync body that rewrites one image row, looked up by id, with new name, path, size and date
 * strings through the images DAO; it reports nothing back, so callers cannot tell when or whether
 * it ran.
 */
package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.ImagesDao;

public final class UpdateImageTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AppRepository repository;
    public final long imageId;
    public final String name;
    public final String path;
    public final String size;
    public final String date;

    @Override
    public Object invoke(Object receiver) {
        org.jetbrains.anko.AnkoAsyncContext<AppRepository> asyncContext = (org.jetbrains.anko.AnkoAsyncContext<AppRepository>) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
        ImagesDao imagesDao = repository.database.imagesDao();
        if (imagesDao != null) {
            // Argument order is id, name, path, size, date, with size and date passed as strings;
            // a null DAO skips the update silently.
            imagesDao.updateImageByImageid(imageId, name, path, size, date);
        }
        return kotlin.Unit.INSTANCE;
    }

    public UpdateImageTask(AppRepository repository, long imageId, String name, String path, String size, String date) {
        super(1);
        this.repository = repository;
        this.imageId = imageId;
        this.name = name;
        this.path = path;
        this.size = size;
        this.date = date;
    }
}
