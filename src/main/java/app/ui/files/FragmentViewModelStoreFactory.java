package app.ui.files;

import androidx.activity.ComponentActivity;

public final class FragmentViewModelStoreFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    @Override
    public Object invoke() {
        // Both come from F0(), once typed as ComponentActivity and once as androidx.fragment.app.FragmentActivity, to fill the
        // holder's two arguments.
        ComponentActivity componentActivity = fragment.requireActivity();
        androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
        androidx.lifecycle.ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        return new org.koin.androidx.viewmodel.ViewModelOwner(viewModelStore, activity);
    }

    public FragmentViewModelStoreFactory(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
