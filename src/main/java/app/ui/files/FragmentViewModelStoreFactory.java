package app.ui.files;

import androidx.activity.ComponentActivity;

public final class FragmentViewModelStoreFactory extends h.r.b.i_2 implements h.r.a.a {
    public final d.q.c.m_2 fragment;

    @Override
    public Object a() {
        // Both come from F0(), once typed as ComponentActivity and once as d.q.c.p, to fill the
        // holder's two arguments.
        ComponentActivity componentActivity = fragment.F0();
        d.q.c.p activity = fragment.F0();
        d.t.o0 viewModelStore = componentActivity.v();
        return new m.c.b.a.a(viewModelStore, activity);
    }

    public FragmentViewModelStoreFactory(d.q.c.m_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
