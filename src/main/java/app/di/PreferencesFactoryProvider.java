/*
 * Koin single provider that AppModule binds to LanguageRepository; invoke constructs a new
 * LanguageRepository with no dependencies and ignores its scope and parameters after null checks.
 */
package app.di;

import app.translate.LanguageRepository;

public final class PreferencesFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final PreferencesFactoryProvider instance = new PreferencesFactoryProvider();

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parameters = (org.koin.core.parameter.ParametersHolder) params;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$single");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "it");
        // Because the definition is a single, this runs on first request and the result is cached
        // for later gets.
        return new LanguageRepository();
    }

    public PreferencesFactoryProvider() {
        super(2);
    }
}
