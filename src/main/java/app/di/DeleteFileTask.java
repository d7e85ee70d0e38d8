/*
 * Background body for doAsync that deletes the file row with the given id through the database's
 * files DAO. The receiver must be an AnkoAsyncContext. Nothing is reported back, and if filesDao()
 * returns null the delete is skipped without notice.
 */
package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.FilesDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteFileTask extends Lambda implements Function1 {
  public DeleteFileTask(AppRepository viewModel, Long fileId) {
    super(1);
    this.viewModel = viewModel;
    this.fileId = fileId;
  }

  public final AppRepository viewModel;
  public final Long fileId;

  @Override
  public Object invoke(Object receiver) {
    org.jetbrains.anko.AnkoAsyncContext asyncContext = (org.jetbrains.anko.AnkoAsyncContext) receiver;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
    FilesDao filesDao = viewModel.database.filesDao();
    if (filesDao != null) {
      filesDao.deleteFileById(fileId);
    }
    return Unit.INSTANCE;
  }
}
