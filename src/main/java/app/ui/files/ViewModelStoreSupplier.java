/*
 * Gives Koin the ViewModel owner for a fragment: the host activity's ViewModelStore, paired with
 * that activity as the state registry owner. This scopes view models resolved through it to the
 * activity.
 */
package app.ui.files;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;

import org.koin.androidx.viewmodel.ViewModelOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {

    public final Fragment fragment;

    public ViewModelStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // supplier must only run while it is attached.
        ComponentActivity componentActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(componentActivity, "requireActivity()");
        FragmentActivity stateRegistryOwner = this.fragment.requireActivity();
        Intrinsics.checkNotNullParameter(componentActivity, "storeOwner");
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "storeOwner.viewModelStore");
        // The same activity supplies both the store and the state registry owner.
        return new ViewModelOwner(viewModelStore, stateRegistryOwner);
    }
}
