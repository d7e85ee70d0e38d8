/*
 * Background body for doAsync that removes the recent-file entry matching a path and then posts
 * the caller's callback to the UI thread through BooleanCallback. The callback gets true even when
 * recentFilesDao() returns null and nothing was deleted.
 */
package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.RecentFilesDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeleteRecentFileTask extends Lambda implements Function1 {
  public DeleteRecentFileTask(AppRepository viewModel, String path, Function1<? super Boolean, Unit> callback) {
    super(1);
    this.viewModel = viewModel;
    this.path = path;
    this.callback = (Function1<Boolean, Unit>) callback;
  }

  public final AppRepository viewModel;
  public final String path;
  public final Function1<Boolean, Unit> callback;

  @Override
  public Object invoke(Object receiver) {
    org.jetbrains.anko.AnkoAsyncContext asyncContext = (org.jetbrains.anko.AnkoAsyncContext) receiver;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
    RecentFilesDao recentFilesDao = viewModel.database.recentFilesDao();
    if (recentFilesDao != null) {
      recentFilesDao.deleteRecentFileByPath(path);
    }
    // This runs after the delete call returns, so the callback sees the entry already removed.
    org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new BooleanCallback(callback));
    return Unit.INSTANCE;
  }
}
