package shared;

import androidx.lifecycle.ViewModelStoreOwner;

import app.viewmodel.PurchaseViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/** Resolves the picker's view model (the one that loads the device's image folders) through Koin. */
public final class ViewModelInitializer implements Function0<PurchaseViewModel> {
    public final ViewModelStoreOwner owner;
    public final int kind;

    public ViewModelInitializer(ViewModelStoreOwner owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public PurchaseViewModel invoke() {
        return (PurchaseViewModel) org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(PurchaseViewModel.class), null);
    }
}
