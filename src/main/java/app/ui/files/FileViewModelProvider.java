package app.ui.files;

import app.color.format.AppUtils;
import app.viewmodel.FileViewModel;

public final class FileViewModelProvider extends h.r.b.i_2 implements h.r.a.a {
    public final d.q.c.m_2 fragment;
    public final h.r.a.a factory;

    @Override
    public Object a() {
        d.q.c.m_2 fragment = this.fragment;
        h.r.a.a factory = this.factory;
        // Only the fragment and the store factory are passed. The qualifier and parameters given
        // to the constructor are not kept.
        return AppUtils.resolveViewModel(fragment, null, h.r.b.o.a(FileViewModel.class), factory, null);
    }

    public FileViewModelProvider(d.q.c.m_2 fragment, m.c.c.m.a qualifier, h.r.a.a factory, h.r.a.a parameters) {
        super(0);
        this.fragment = fragment;
        this.factory = factory;
    }
}
