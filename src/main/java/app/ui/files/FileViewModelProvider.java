/*
 * Resolves FileViewModel from the global Koin container when the lazy delegate first invokes it,
 * passing factory as the supplier of the ViewModel owner.
 */
package app.ui.files;

import app.color.format.AppUtils;
import app.viewmodel.FileViewModel;

public final class FileViewModelProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;
    public final kotlin.jvm.functions.Function0 factory;

    @Override
    public Object invoke() {
        androidx.fragment.app.Fragment fragment = this.fragment;
        kotlin.jvm.functions.Function0 factory = this.factory;
        return org.koin.androidx.viewmodel.koin.KoinExtKt.getViewModel(org.koin.core.context.GlobalContext.INSTANCE.get(), null, null, factory, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FileViewModel.class), null);
    }

    /**
     * The qualifier and parameters arguments are accepted but not stored, and invoke always passes
     * null for both.
     */
    public FileViewModelProvider(androidx.fragment.app.Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, kotlin.jvm.functions.Function0 factory, kotlin.jvm.functions.Function0 parameters) {
        super(0);
        this.fragment = fragment;
        this.factory = factory;
    }
}
