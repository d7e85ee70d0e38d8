/*
 * Koin viewModel factory that builds a SettingsViewModel from the scope's AppRepository, resolved
 * without qualifier or parameters. A null receiver or null args fails the checks, and the
 * parameters are not used otherwise. The class keeps no state, so INSTANCE is reused.
 */
package app.di;

import app.viewmodel.SettingsViewModel;

public final class ProviderFactoryE extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public static final ProviderFactoryE INSTANCE = new ProviderFactoryE();

  @Override
  public Object invoke(Object receiver, Object args) {
    org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
    org.koin.core.parameter.ParametersHolder parameters = (org.koin.core.parameter.ParametersHolder) args;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "it");
    return new SettingsViewModel((AppRepository)scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
  }

  public ProviderFactoryE() {
    super(2);
  }
}
