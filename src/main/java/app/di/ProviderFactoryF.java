/*
 * Koin viewModel factory that builds a RenameViewModel from the AppRepository found in the given
 * scope. The Scope receiver and the ParametersHolder must both be non-null, and the holder's
 * contents are ignored. With no fields, the single INSTANCE serves every request.
 */
package app.di;

import app.viewmodel.RenameViewModel;

public final class ProviderFactoryF extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public static final ProviderFactoryF INSTANCE = new ProviderFactoryF();

  @Override
  public Object invoke(Object receiver, Object args) {
    org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
    org.koin.core.parameter.ParametersHolder parameters = (org.koin.core.parameter.ParametersHolder) args;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "it");
    return new RenameViewModel((AppRepository)scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
  }

  public ProviderFactoryF() {
    super(2);
  }
}
