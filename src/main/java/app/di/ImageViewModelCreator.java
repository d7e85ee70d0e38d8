package app.di;

import app.viewmodel.FileViewModel;

/**
 * Despite its name, it creates a FileViewModel over the shared AppRepository. It is registered
 * with the Factory kind.
 */
public final class ImageViewModelCreator extends h.r.b.i_2 implements h.r.a.p {
    public static final ImageViewModelCreator instance = new ImageViewModelCreator();

    @Override
    public Object h(Object receiver, Object params) {
        m.c.c.o.a scope = (m.c.c.o.a) receiver;
        m.c.c.l.a parameters = (m.c.c.l.a) params;
        h.r.b.h_2.f(scope, "$this$viewModel");
        h.r.b.h_2.f(parameters, "it");
        return new FileViewModel((AppRepository) scope.a(h.r.b.o.a(AppRepository.class), null, null));
    }

    public ImageViewModelCreator() {
        super(2);
    }
}
