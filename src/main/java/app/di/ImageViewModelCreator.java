/*
 * Provider lambda that AppModule binds to FileViewModel: invoke resolves the AppRepository single
 * and constructs a FileViewModel with it.
 */
package app.di;

import app.viewmodel.FileViewModel;

public final class ImageViewModelCreator extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ImageViewModelCreator instance = new ImageViewModelCreator();

    @Override
    public Object invoke(Object receiver, Object params) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) receiver;
        org.koin.core.parameter.ParametersHolder parameters = (org.koin.core.parameter.ParametersHolder) params;
        // Both arguments must be non-null; the parameters holder is otherwise ignored, so any
        // parameters passed with the request have no effect.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parameters, "it");
        return new FileViewModel((AppRepository) scope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
    }

    public ImageViewModelCreator() {
        super(2);
    }
}
