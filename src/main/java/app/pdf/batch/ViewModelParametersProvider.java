/*
 * Supplier that builds Koin's ViewModelOwner from the fragment's host activity. It pairs that
 * activity's ViewModelStore with the activity itself, so any view model resolved with it is scoped
 * to the activity, not the fragment.
 */
package app.pdf.batch;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelParametersProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // supplier must run only while it is attached.
        ComponentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        FragmentActivity fragmentActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullParameter(activity, "storeOwner");
        // The store comes from the activity, so every fragment in that activity that uses this
        // supplier resolves into the same store.
        ViewModelStore store = activity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "storeOwner.viewModelStore");
        return new org.koin.androidx.viewmodel.ViewModelOwner(store, fragmentActivity);
    }

    public ViewModelParametersProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
