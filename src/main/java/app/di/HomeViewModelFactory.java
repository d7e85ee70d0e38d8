/*
 * Koin definition body returning a new HomeViewModel built on the scope's AppRepository; the
 * shared INSTANCE carries no state, so one object serves every resolution.
 */
package app.di;

import app.viewmodel.HomeViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class HomeViewModelFactory extends Lambda implements Function2 {
    public static final HomeViewModelFactory INSTANCE = new HomeViewModelFactory();

    @Override
    public Object invoke(Object o1, Object o2) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) o1;
        return new HomeViewModel((AppRepository) scope.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
    }

    public HomeViewModelFactory() {
        super(2);
    }
}
