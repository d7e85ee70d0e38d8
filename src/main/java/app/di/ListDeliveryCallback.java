package app.di;

import app.translate.PdfFile;

import h.m_2;
import h.r.a.l_2;
import h.r.b.i_2;

import java.util.ArrayList;

public final class ListDeliveryCallback extends i_2 implements l_2 {
  public ListDeliveryCallback(l_2<? super ArrayList<PdfFile>, m_2> callback, ArrayList<PdfFile> files) {
    super(1);
    this.callback = (l_2<ArrayList<PdfFile>, m_2>) (l_2) callback;
    this.files = files;
  }

  public final l_2<ArrayList<PdfFile>, m_2> callback;
  public final ArrayList<PdfFile> files;

  @Override
  public Object i(Object result) {
    AppRepository repository = (AppRepository) result;
    h.r.b.h_2.f(repository, "it");
    // Passes the list captured at construction, not the received repository, which is otherwise
    // unused.
    callback.i(files);
    return m_2.a;
  }
}
