/*
 * Koin factory provider that builds an OnboardingViewModel from the shared AppRepository
 * singleton; AppModule registers it with the Factory kind, so each request creates a new view
 * model while they all share one repository.
 */
package app.di;

import app.viewmodel.OnboardingViewModel;

public final class FileManagerViewModelCreator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Stateless, so a single static instance serves every registration.
     */
    public static final FileManagerViewModelCreator instance = new FileManagerViewModelCreator();

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parameters = (org.koin.core.parameter.ParametersHolder) params;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "it");
        return new OnboardingViewModel((AppRepository) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
    }

    public FileManagerViewModelCreator() {
        super(2);
    }
}
