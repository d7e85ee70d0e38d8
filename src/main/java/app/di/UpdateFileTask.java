package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.FilesDao;

/**
 * Updates one file row by id with a new path and name, then hands onDone to m.b.a.b.b wrapped in
 * CompletionCallbackInvokerAlt.
 */
public final class UpdateFileTask extends h.r.b.i_2 implements h.r.a.l_2 {
    public final AppRepository repository;
    public final long fileId;
    public final String filePath;
    public final String fileName;
    public final h.r.a.a<h.m_2> onDone;

    @Override
    public Object i(Object receiver) {
        m.b.a.a<AppRepository> asyncContext = (m.b.a.a<AppRepository>) receiver;
        h.r.b.h_2.f(asyncContext, "$this$doAsync");
        FilesDao filesDao = repository.database.filesDao();
        if (filesDao != null) {
            filesDao.updateFileById(fileId, filePath, fileName);
        }
        // onDone is passed on even when the DAO was null and no row changed, so callers cannot
        // read success from it.
        m.b.a.b.b(asyncContext, new CompletionCallbackInvokerAlt(onDone));
        return h.m_2.a;
    }

    public UpdateFileTask(AppRepository repository, long fileId, String filePath, String fileName, h.r.a.a<h.m_2> onDone) {
        super(1);
        this.repository = repository;
        this.fileId = fileId;
        this.filePath = filePath;
        this.fileName = fileName;
        this.onDone = onDone;
    }
}
