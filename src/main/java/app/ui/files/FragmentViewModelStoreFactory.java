package app.ui.files;

import androidx.activity.ComponentActivity;

public final class FragmentViewModelStoreFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    @Override
    public Object invoke() {
        // Both come from F0(), once typed as ComponentActivity and once as androidx.fragment.app.FragmentActivity, to fill the
        // holder's two arguments.
        ComponentActivity componentActivity = fragment.F0();
        androidx.fragment.app.FragmentActivity activity = fragment.F0();
        d.t.o0 viewModelStore = componentActivity.v();
        return new m.c.b.a.a(viewModelStore, activity);
    }

    public FragmentViewModelStoreFactory(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
