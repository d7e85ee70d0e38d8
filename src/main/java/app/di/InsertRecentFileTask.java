package app.di;

import app.translate.PdfFile;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.RecentFilesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblRecentFiles;

/**
 * Copies a PdfFile into a TblRecentFiles row and inserts it through the recent files DAO.
 */
public final class InsertRecentFileTask extends h.r.b.i_2 implements h.r.a.l_2 {
    public final PdfFile recentFile;
    public final AppRepository repository;

    @Override
    public Object i(Object receiver) {
        m.b.a.a<AppRepository> asyncContext = (m.b.a.a<AppRepository>) receiver;
        h.r.b.h_2.f(asyncContext, "$this$doAsync");
        // The row is built before the DAO lookup, so it is created even when nothing ends up
        // stored.
        TblRecentFiles recentFileEntry = new TblRecentFiles( recentFile.path,  h.r.b.h_2.l(recentFile.name, ""),  recentFile.date,
                recentFile.size,  recentFile.bookmark);

        RecentFilesDao recentFilesDao = repository.database.recentFilesDao();
        // A null DAO skips the insert without error.
        if (recentFilesDao != null) {
            recentFilesDao.insert(recentFileEntry);
        }
        return h.m_2.a;
    }

    public InsertRecentFileTask(PdfFile recentFile, AppRepository repository) {
        super(1);
        this.recentFile = recentFile;
        this.repository = repository;
    }
}
