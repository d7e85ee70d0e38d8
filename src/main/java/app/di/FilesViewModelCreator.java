package app.di;

import app.viewmodel.DocumentViewModel;

/**
 * Despite its name, it creates a DocumentViewModel over the shared AppRepository, with a fresh
 * instance per request.
 */
public final class FilesViewModelCreator extends h.r.b.i_2 implements h.r.a.p {
    public static final FilesViewModelCreator instance = new FilesViewModelCreator();

    @Override
    public Object h(Object receiver, Object params) {
        m.c.c.o.a scope = (m.c.c.o.a) receiver;
        m.c.c.l.a parameters = (m.c.c.l.a) params;
        h.r.b.h_2.f(scope, "$this$viewModel");
        h.r.b.h_2.f(parameters, "it");
        return new DocumentViewModel((AppRepository) scope.a(h.r.b.o.a(AppRepository.class), null, null));
    }

    public FilesViewModelCreator() {
        super(2);
    }
}
