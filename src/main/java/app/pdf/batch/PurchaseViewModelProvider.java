/*
 * Factory that the fragment's lazy view model runs on first read. It asks the global Koin
 * container for a PurchaseViewModel and passes the owner supplier, so Koin scopes the instance to
 * the store that supplier returns.
 */
package app.pdf.batch;

import androidx.fragment.app.Fragment;

import app.color.format.AppUtils;
import app.viewmodel.PurchaseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchaseViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 parametersProvider;

    @Override
    public Object invoke() {
        Fragment fragment = this.fragment;
        // Koin is reached through GlobalContext, so Koin must be started before the view model is
        // first read.
        return org.koin.androidx.viewmodel.koin.KoinExtKt.getViewModel(org.koin.core.context.GlobalContext.INSTANCE.get(), null, null, this.parametersProvider, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PurchaseViewModel.class), null);
    }

    public PurchaseViewModelProvider(Fragment fragment, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters, Function0 extraProvider) {
        super(0);
        this.fragment = fragment;
        this.parametersProvider = parameters;
    }
}
