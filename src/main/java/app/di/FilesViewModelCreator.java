/*
 * Builds a DocumentViewModel for Koin's factory definition, passing it the AppRepository resolved
 * from the requesting scope; parameters supplied by the caller are checked for null but not read.
 */
package app.di;

import app.viewmodel.DocumentViewModel;

public final class FilesViewModelCreator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final FilesViewModelCreator instance = new FilesViewModelCreator();

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parameters = (org.koin.core.parameter.ParametersHolder) params;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "it");
        // Resolving AppRepository here may trigger its first creation, and with it the lookups in
        // AppRepositoryFactory.
        return new DocumentViewModel((AppRepository) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
    }

    public FilesViewModelCreator() {
        super(2);
    }
}
