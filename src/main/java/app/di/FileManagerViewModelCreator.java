package app.di;

import app.viewmodel.OnboardingViewModel;

/**
 * Despite its name, it creates an OnboardingViewModel. AppModule registers it with the Factory
 * kind, so each request gets a new instance.
 */
public final class FileManagerViewModelCreator extends h.r.b.i_2 implements h.r.a.p {
    public static final FileManagerViewModelCreator instance = new FileManagerViewModelCreator();

    @Override
    public Object h(Object receiver, Object params) {
        m.c.c.o.a scope = (m.c.c.o.a) receiver;
        m.c.c.l.a parameters = (m.c.c.l.a) params;
        h.r.b.h_2.f(scope, "$this$viewModel");
        h.r.b.h_2.f(parameters, "it");
        return new OnboardingViewModel((AppRepository) scope.a(h.r.b.o.a(AppRepository.class), null, null));
    }

    public FileManagerViewModelCreator() {
        super(2);
    }
}
