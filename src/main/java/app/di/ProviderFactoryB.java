package app.di;

import app.viewmodel.PremiumViewModel;

public final class ProviderFactoryB extends h.r.b.i_2 implements h.r.a.p {
  public static final ProviderFactoryB INSTANCE = new ProviderFactoryB();

  @Override
  public Object h(Object receiver, Object args) {
    m.c.c.o.a scope = (m.c.c.o.a) receiver;
    m.c.c.l.a parameters = (m.c.c.l.a) args;
    h.r.b.h_2.f(scope, "$this$viewModel");
    h.r.b.h_2.f(parameters, "it");
    // Each call builds a new PremiumViewModel around the AppRepository resolved from the scope.
    return new PremiumViewModel((AppRepository)scope.a(h.r.b.o.a(AppRepository.class), null, null));
  }

  public ProviderFactoryB() {
    super(2);
  }
}
