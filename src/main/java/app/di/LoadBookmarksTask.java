/*
 * Background body for doAsync that reads all bookmark rows, converts each row into a PdfFile and
 * delivers the list to the callback on the UI thread through ListDeliveryCallback. The callback is
 * posted exactly once in either branch. An empty result gives an empty list rather than null, so
 * callers must handle both cases.
 */
package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.BookmarkDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblBookmark;

import app.translate.PdfFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class LoadBookmarksTask extends Lambda implements Function1 {
  public LoadBookmarksTask(AppRepository viewModel, Function1<? super ArrayList<PdfFile>, Unit> callback) {
    super(1);
    this.viewModel = viewModel;
    this.callback = (Function1<ArrayList<PdfFile>, Unit>) (Function1) callback;
  }

  public final AppRepository viewModel;
  public final Function1<ArrayList<PdfFile>, Unit> callback;

  @Override
  public Object invoke(Object receiver) {
    org.jetbrains.anko.AnkoAsyncContext asyncContext = (org.jetbrains.anko.AnkoAsyncContext) receiver;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
    BookmarkDao bookmarkDao = viewModel.database.bookmarkDao();
    Iterable iterable;
    if (bookmarkDao == null) {
      iterable = null;
    } else {
      iterable = bookmarkDao.getAllBookmarkFiles();
    }
    if (iterable != null) {
      // A new list is built here, so the UI thread gets a list that is separate from the iterable
      // the DAO returned.
      ArrayList<PdfFile> temp = new ArrayList<>();
      // Each row supplies its path, name, date, size and bookmark value. The 0L and 32 arguments
      // are the same for every entry.
      for (TblBookmark bookmark : (Iterable<TblBookmark>) iterable) {
        temp.add(
            new PdfFile(bookmark.getPath(), bookmark.getName(), bookmark.getDate(), bookmark.getSize(),
                bookmark.getBookmark(), 0L, 32));
      }
      org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new ListDeliveryCallback(callback, temp));
    } else {
      // Without a DAO or list, the callback receives null on the UI thread.
      org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new ListDeliveryCallback(callback, null));
    }
    return Unit.INSTANCE;
  }
}
