/*
 * Runs inside Anko's doAsync with the repository as the async receiver: the file row update
 * happens on the background thread and only the completion callback moves to the UI thread.
 */
package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.FilesDao;

/**
 * Updates one file row by id with a new path and name, then hands onDone to uiThread wrapped in
 * CompletionCallbackInvokerAlt.
 */
public final class UpdateFileTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AppRepository repository;
    public final long fileId;
    public final String filePath;
    public final String fileName;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDone;

    @Override
    public Object invoke(Object receiver) {
        org.jetbrains.anko.AnkoAsyncContext<AppRepository> asyncContext = (org.jetbrains.anko.AnkoAsyncContext<AppRepository>) receiver;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
        FilesDao filesDao = repository.database.filesDao();
        if (filesDao != null) {
            // Arguments go in the order id, path, name, matching updateFileById's parameters;
            // swapping path and name here would store each in the other's column.
            filesDao.updateFileById(fileId, filePath, fileName);
        }
        // Reached whether or not a DAO was available, so onDone runs even when no row was updated;
        // Anko's uiThread skips the callback if the weakly held repository has already been
        // collected.
        org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new CompletionCallbackInvokerAlt(onDone));
        return kotlin.Unit.INSTANCE;
    }

    public UpdateFileTask(AppRepository repository, long fileId, String filePath, String fileName, kotlin.jvm.functions.Function0<kotlin.Unit> onDone) {
        super(1);
        this.repository = repository;
        this.fileId = fileId;
        this.filePath = filePath;
        this.fileName = fileName;
        this.onDone = onDone;
    }
}
