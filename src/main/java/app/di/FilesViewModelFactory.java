/*
 * Koin definition body that creates a LanguageViewModel from the AppRepository resolved in the
 * given scope; only the scope argument is used, and the parameter holder is ignored.
 */
package app.di;

import app.viewmodel.LanguageViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FilesViewModelFactory extends Lambda implements Function2 {
    public static final FilesViewModelFactory INSTANCE = new FilesViewModelFactory();

    @Override
    public Object invoke(Object o1, Object o2) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) o1;
        return new LanguageViewModel((AppRepository) scope.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
    }

    public FilesViewModelFactory() {
        super(2);
    }
}
