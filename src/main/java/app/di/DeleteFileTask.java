package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.FilesDao;

import h.m_2;
import h.r.a.l_2;
import h.r.b.i_2;

public final class DeleteFileTask extends i_2 implements l_2 {
  public DeleteFileTask(AppRepository viewModel, Long fileId) {
    super(1);
    this.viewModel = viewModel;
    this.fileId = fileId;
  }

  public final AppRepository viewModel;
  public final Long fileId;

  @Override
  public Object i(Object receiver) {
    m.b.a.a asyncContext = (m.b.a.a) receiver;
    h.r.b.h_2.f(asyncContext, "$this$doAsync");
    FilesDao filesDao = viewModel.database.getFilesDao();
    // A null DAO skips the delete silently; unlike DeleteRecentFileTask, no callback reports the
    // outcome.
    if (filesDao != null) {
      filesDao.deleteFileById(fileId);
    }
    return m_2.a;
  }
}
