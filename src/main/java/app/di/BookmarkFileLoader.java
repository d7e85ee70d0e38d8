package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.BookmarkDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblBookmark;

import app.translate.PdfFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Looks up one bookmark row by path and delivers it as a PdfFile through uiThread.
 */
public final class BookmarkFileLoader extends Lambda implements Function1 {
    public final AppRepository repository;
    public final String path;
    public final Function1<PdfFile, Unit> onFileReady;

    @Override
    public Object invoke(Object o) {
        org.jetbrains.anko.AnkoAsyncContext asyncContext = (org.jetbrains.anko.AnkoAsyncContext) o;
        BookmarkDao dao = repository.database.bookmarkDao();
        TblBookmark file;
        if (dao == null) {
            file = null;
        } else {
            file = dao.getBookmarkFileByPath(path);
        }
        if (file != null) {
            PdfFile pdf = new PdfFile(file.getPath(), file.getName(), file.getDate(),
                    file.getSize(), file.getBookmark(), 0L, 32);
            org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new RecentFileDelivery(onFileReady, pdf));
        } else {
            // With no DAO or no row for the path, the callback gets null on the UI thread,
            // through uiThread.
            org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new RecentFileDelivery(onFileReady, null));
        }
        return Unit.INSTANCE;
    }

    public BookmarkFileLoader(AppRepository repository, String path, Function1<? super PdfFile, Unit> onFileReady) {
        super(1);
        this.repository = repository;
        this.path = path;
        this.onFileReady = (Function1<PdfFile, Unit>) onFileReady;
    }
}
