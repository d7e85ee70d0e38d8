package app.di;

import app.viewmodel.RenameViewModel;

public final class ProviderFactoryF extends h.r.b.i_2 implements h.r.a.p {
  public static final ProviderFactoryF INSTANCE = new ProviderFactoryF();

  @Override
  public Object h(Object receiver, Object args) {
    m.c.c.o.a scope = (m.c.c.o.a) receiver;
    m.c.c.l.a parameters = (m.c.c.l.a) args;
    h.r.b.h_2.f(scope, "$this$viewModel");
    h.r.b.h_2.f(parameters, "it");
    // Every call returns a fresh RenameViewModel built on the scope's AppRepository.
    return new RenameViewModel((AppRepository)scope.a(h.r.b.o.a(AppRepository.class), null, null));
  }

  public ProviderFactoryF() {
    super(2);
  }
}
