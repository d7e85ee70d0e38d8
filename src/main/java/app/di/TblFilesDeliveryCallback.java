package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;

import h.m_2;
import h.r.a.l_2;
import h.r.b.i_2;

import java.util.List;

public final class TblFilesDeliveryCallback extends i_2 implements l_2 {
  public TblFilesDeliveryCallback(l_2<? super List<TblFiles>, m_2> callback, List<TblFiles> files) {
    super(1);
    this.callback = (l_2<List<TblFiles>, m_2>) (l_2) callback;
    this.files = files;
  }

  public final l_2<List<TblFiles>, m_2> callback;
  public final List<TblFiles> files;

  @Override
  public Object i(Object result) {
    AppRepository repository = (AppRepository) result;
    h.r.b.h_2.f(repository, "it");
    // Delivers the list given at construction; the repository passed in is not otherwise used.
    callback.i(files);
    return m_2.a;
  }
}
