/*
 * Koin viewModel factory that builds a PremiumViewModel from the AppRepository held in the scope.
 * The receiver must be a non-null Scope and args a non-null ParametersHolder, and the parameters
 * are otherwise ignored. It holds no state, so the single INSTANCE can serve every request.
 */
package app.di;

import app.viewmodel.PremiumViewModel;

public final class ProviderFactoryB extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public static final ProviderFactoryB INSTANCE = new ProviderFactoryB();

  @Override
  public Object invoke(Object receiver, Object args) {
    org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
    org.koin.core.parameter.ParametersHolder parameters = (org.koin.core.parameter.ParametersHolder) args;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "it");
    return new PremiumViewModel((AppRepository)scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
  }

  public ProviderFactoryB() {
    super(2);
  }
}
