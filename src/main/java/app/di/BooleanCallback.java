package app.di;

import h.m_2;
import h.r.a.l_2;
import h.r.b.i_2;

public final class BooleanCallback extends i_2 implements l_2 {
  public BooleanCallback(l_2<? super Boolean, m_2> callback) {
    super(1);
    this.callback = (l_2<Boolean, m_2>) callback;
  }

  public final l_2<Boolean, m_2> callback;

  @Override
  public Object i(Object result) {
    AppRepository repository = (AppRepository) result;
    h.r.b.h_2.f(repository, "it");
    // Always reports true; the received repository is not otherwise used.
    callback.i(true);
    return m_2.a;
  }
}
