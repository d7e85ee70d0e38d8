/*
 * Koin definition body that creates a PurchaseViewModel from the AppRepository found in the scope;
 * the stateless INSTANCE lets one object serve every resolution.
 */
package app.di;

import app.viewmodel.PurchaseViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ScanViewModelFactory extends Lambda implements Function2 {
    public static final ScanViewModelFactory INSTANCE = new ScanViewModelFactory();

    @Override
    public Object invoke(Object o1, Object o2) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) o1;
        return new PurchaseViewModel((AppRepository) scope.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
    }

    public ScanViewModelFactory() {
        super(2);
    }
}
