/*
 * Koin definition body that constructs a TranslationViewModel with the AppRepository resolved from
 * the scope; a new view model comes back on each call.
 */
package app.di;

import app.viewmodel.TranslationViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ToolsViewModelFactory extends Lambda implements Function2 {
    public static final ToolsViewModelFactory INSTANCE = new ToolsViewModelFactory();

    @Override
    public Object invoke(Object o1, Object o2) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) o1;
        return new TranslationViewModel((AppRepository) scope.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
    }

    public ToolsViewModelFactory() {
        super(2);
    }
}
