/*
 * Supplies the FileViewModel for a fragment's lazy property by resolving it from the global Koin
 * context. The stored storeSupplier decides which ViewModelStore holds the instance.
 */
package app.ui.files;

import app.color.format.AppUtils;
import app.viewmodel.FileViewModel;
import androidx.fragment.app.Fragment;

import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelLazyProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 storeSupplier;

    public ViewModelLazyProvider(Fragment fragment, Qualifier qualifier, Function0 function0, Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.storeSupplier = function0;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        Function0 function0 = this.storeSupplier;
        // Each call asks Koin for FileViewModel with the owner given by storeSupplier. With
        // ViewModelStoreSupplier that owner is the host activity's store, so the view model lives
        // there, not in the fragment's own store.
        return org.koin.androidx.viewmodel.koin.KoinExtKt.getViewModel(org.koin.core.context.GlobalContext.INSTANCE.get(), null, null, function0, Reflection.getOrCreateKotlinClass(FileViewModel.class), null);
    }
}
