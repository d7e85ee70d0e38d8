/*
 * Supplies the view model owner for a fragment's lazy view model, built from the hosting
 * activity's ViewModelStore, so the view model is scoped to the activity. requireActivity throws
 * if this runs while the fragment is detached.
 */
package app.ui.files;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public StoreOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        ComponentActivity activity = this.fragment.requireActivity();
        return new org.koin.androidx.viewmodel.ViewModelOwner(activity.getViewModelStore(), this.fragment.requireActivity());
    }
}
