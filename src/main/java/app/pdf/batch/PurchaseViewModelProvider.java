package app.pdf.batch;

import d.q.c.m_2;

import app.color.format.AppUtils;
import app.viewmodel.PurchaseViewModel;

import h.r.a.a;
import h.r.b.i_2;
import h.r.b.o;

/**
 * Factory behind the fragment's lazy viewModel. It runs on first access and resolves
 * PurchaseViewModel with the activity-scoped parameters.
 */
public final class PurchaseViewModelProvider extends i_2 implements a {
    public final m_2 fragment;
    public final a parametersProvider;

    @Override
    public Object a() {
        m_2 fragment = this.fragment;
        return AppUtils.resolveViewModel(fragment, null, o.a(PurchaseViewModel.class), this.parametersProvider, null);
    }

    public PurchaseViewModelProvider(m_2 fragment, m.c.c.m.a qualifier, a parameters, a extraProvider) {
        super(0);
        this.fragment = fragment;
        this.parametersProvider = parameters;
    }
}
