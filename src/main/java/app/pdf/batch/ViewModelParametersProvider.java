package app.pdf.batch;

import androidx.activity.ComponentActivity;

import d.q.c.m_2;
import d.q.c.p;
import d.t.o0;

import h.r.a.a;
import h.r.b.h_2;
import h.r.b.i_2;

/**
 * Supplies the activity's ViewModelStore and the activity itself, so the view model is scoped to
 * the activity rather than to this fragment.
 */
public final class ViewModelParametersProvider extends i_2 implements a {
    public final m_2 fragment;

    @Override
    public Object a() {
        ComponentActivity activity = this.fragment.F0();
        h_2.e(activity, "requireActivity()");
        p fragmentActivity = this.fragment.F0();
        h_2.f(activity, "storeOwner");
        o0 store = activity.v();
        h_2.e(store, "storeOwner.viewModelStore");
        return new m.c.b.a.a(store, fragmentActivity);
    }

    public ViewModelParametersProvider(m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
