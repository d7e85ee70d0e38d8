/*
 * Koin definition body producing a ReaderViewModel around the AppRepository resolved from the
 * given scope, with the definition parameters argument left unread.
 */
package app.di;

import app.viewmodel.ReaderViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SettingsViewModelFactory extends Lambda implements Function2 {
    public static final SettingsViewModelFactory INSTANCE = new SettingsViewModelFactory();

    @Override
    public Object invoke(Object o1, Object o2) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) o1;
        return new ReaderViewModel((AppRepository) scope.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
    }

    public SettingsViewModelFactory() {
        super(2);
    }
}
