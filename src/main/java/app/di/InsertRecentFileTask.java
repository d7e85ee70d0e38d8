/*
 * Background task run by doAsync that copies a PdfFile's path, name, date, size and bookmark into
 * a TblRecentFiles row and inserts it through the recent files DAO.
 */
package app.di;

import app.translate.PdfFile;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.RecentFilesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblRecentFiles;

public final class InsertRecentFileTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PdfFile recentFile;
    public final AppRepository repository;

    @Override
    public Object invoke(Object receiver) {
        org.jetbrains.anko.AnkoAsyncContext<AppRepository> asyncContext = (org.jetbrains.anko.AnkoAsyncContext<AppRepository>) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
        // stringPlus with an empty suffix turns the name into a non-null String: "a.pdf" stays
        // "a.pdf", while a null name becomes the text "null".
        TblRecentFiles recentFileEntry = new TblRecentFiles( recentFile.path,  kotlin.jvm.internal.Intrinsics.stringPlus(recentFile.name, ""),  recentFile.date,
                recentFile.size,  recentFile.bookmark);

        RecentFilesDao recentFilesDao = repository.database.recentFilesDao();
        // No DAO means no insert and no error; nothing is reported back to the caller.
        if (recentFilesDao != null) {
            recentFilesDao.insert(recentFileEntry);
        }
        return kotlin.Unit.INSTANCE;
    }

    public InsertRecentFileTask(PdfFile recentFile, AppRepository repository) {
        super(1);
        this.recentFile = recentFile;
        this.repository = repository;
    }
}
