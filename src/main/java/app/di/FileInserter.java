/*
 * Runs inside an Anko async block, so the database write happens off the UI thread and only the
 * callback is handed back to the UI thread, wrapped in InsertedIdDelivery.
 */
package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.FilesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Inserts one file row and delivers the new id through uiThread.
 */
public final class FileInserter extends Lambda implements Function1 {
    public final AppRepository repository;
    public final TblFiles file;
    public final Function1<Long, Unit> onIdReady;

    @Override
    public Object invoke(Object o) {
        org.jetbrains.anko.AnkoAsyncContext asyncContext = (org.jetbrains.anko.AnkoAsyncContext) o;
        FilesDao dao = repository.database.filesDao();
        // When the database returns no FilesDao, nothing is inserted and the callback receives a
        // null id instead of a row id.
        Long id = dao == null ? null : Long.valueOf(dao.insert(file));
        // Anko's uiThread skips the delivery if the async context's target has already been
        // collected.
        org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new InsertedIdDelivery(onIdReady, id));
        return Unit.INSTANCE;
    }

    public FileInserter(AppRepository repository, TblFiles file, Function1<? super Long, Unit> onIdReady) {
        super(1);
        this.repository = repository;
        this.file = file;
        this.onIdReady = (Function1<Long, Unit>) onIdReady;
    }
}
