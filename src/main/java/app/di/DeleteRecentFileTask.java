package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.RecentFilesDao;

import h.m_2;
import h.r.a.l_2;
import h.r.b.i_2;

public final class DeleteRecentFileTask extends i_2 implements l_2 {
  public DeleteRecentFileTask(AppRepository viewModel, String path, l_2<? super Boolean, m_2> callback) {
    super(1);
    this.viewModel = viewModel;
    this.path = path;
    this.callback = (l_2<Boolean, m_2>) callback;
  }

  public final AppRepository viewModel;
  public final String path;
  public final l_2<Boolean, m_2> callback;

  @Override
  public Object i(Object receiver) {
    m.b.a.a asyncContext = (m.b.a.a) receiver;
    h.r.b.h_2.f(asyncContext, "$this$doAsync");
    RecentFilesDao recentFilesDao = viewModel.database.getRecentFilesDao();
    // With no DAO the delete is skipped, yet the callback still receives true.
    if (recentFilesDao != null) {
      recentFilesDao.deleteRecentFileByPath(path);
    }
    // The callback runs via BooleanCallback, which ignores its argument and passes true.
    m.b.a.b.b(asyncContext, new BooleanCallback(callback));
    return m_2.a;
  }
}
