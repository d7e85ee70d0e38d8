/*
 * Koin viewModel factory that returns a new ImageViewModel built on the AppRepository resolved
 * from the scope. It requires a non-null Scope receiver and a non-null ParametersHolder but reads
 * nothing else from the parameters. Having no fields, it is shared through INSTANCE.
 */
package app.di;

import app.viewmodel.ImageViewModel;

public final class ProviderFactoryD extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public static final ProviderFactoryD INSTANCE = new ProviderFactoryD();

  @Override
  public Object invoke(Object receiver, Object args) {
    org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
    org.koin.core.parameter.ParametersHolder parameters = (org.koin.core.parameter.ParametersHolder) args;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "it");
    return new ImageViewModel((AppRepository)scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
  }

  public ProviderFactoryD() {
    super(2);
  }
}
