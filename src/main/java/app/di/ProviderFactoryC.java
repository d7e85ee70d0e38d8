/*
 * Koin viewModel factory that creates a SearchViewModel around the scope's AppRepository, which is
 * fetched with no qualifier. Both the Scope receiver and the ParametersHolder must be non-null,
 * and the parameters play no other part. The one stateless INSTANCE serves every call.
 */
package app.di;

import app.viewmodel.SearchViewModel;

public final class ProviderFactoryC extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public static final ProviderFactoryC INSTANCE = new ProviderFactoryC();

  @Override
  public Object invoke(Object receiver, Object args) {
    org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
    org.koin.core.parameter.ParametersHolder parameters = (org.koin.core.parameter.ParametersHolder) args;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "it");
    return new SearchViewModel((AppRepository)scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
  }

  public ProviderFactoryC() {
    super(2);
  }
}
