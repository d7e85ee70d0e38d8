package app.pdf.batch;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import d.t.o0;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's ViewModelStore and the activity itself, so the view model is scoped to
 * the activity rather than to this fragment.
 */
public final class ViewModelParametersProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        ComponentActivity activity = this.fragment.F0();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        FragmentActivity fragmentActivity = this.fragment.F0();
        Intrinsics.checkNotNullParameter(activity, "storeOwner");
        o0 store = activity.v();
        Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
        return new m.c.b.a.a(store, fragmentActivity);
    }

    public ViewModelParametersProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
