package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.BookmarkDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblBookmark;

import app.translate.PdfFile;

import h.m_2;
import h.r.a.l_2;
import h.r.b.i_2;

import java.util.ArrayList;

public final class LoadBookmarksTask extends i_2 implements l_2 {
  public LoadBookmarksTask(AppRepository viewModel, l_2<? super ArrayList<PdfFile>, m_2> callback) {
    super(1);
    this.viewModel = viewModel;
    this.callback = (l_2<ArrayList<PdfFile>, m_2>) (l_2) callback;
  }

  public final AppRepository viewModel;
  public final l_2<ArrayList<PdfFile>, m_2> callback;

  @Override
  public Object i(Object receiver) {
    m.b.a.a asyncContext = (m.b.a.a) receiver;
    h.r.b.h_2.f(asyncContext, "$this$doAsync");
    BookmarkDao bookmarkDao = viewModel.database.getBookmarkDao();
    Iterable iterable;
    if (bookmarkDao == null) {
      iterable = null;
    } else {
      iterable = bookmarkDao.getAllBookmarkFiles();
    }
    if (iterable != null) {
      ArrayList<PdfFile> temp = new ArrayList<>();
      // Each bookmark becomes one PdfFile; the 0L and 32 arguments are the same for every entry.
      for (TblBookmark bookmark : (Iterable<TblBookmark>) iterable) {
        temp.add(
            new PdfFile(bookmark.getPath(), bookmark.getName(), bookmark.getDate(), bookmark.getSize(),
                bookmark.getBookmark(), 0L, 32));
      }
      // A non-null list, possibly empty, is delivered through ListDeliveryCallback.
      m.b.a.b.b(asyncContext, new ListDeliveryCallback(callback, temp));
    } else {
      // Without a DAO or list, the callback receives null directly here rather than through
      // m.b.a.b.b.
      callback.i(null);
    }
    return m_2.a;
  }
}
