/*
 * Koin definition body that constructs an ImagesViewModel, passing it the AppRepository looked up
 * in the calling scope; the definition parameters in the second argument are ignored.
 */
package app.di;

import app.viewmodel.ImagesViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class EditorViewModelFactory extends Lambda implements Function2 {
    public static final EditorViewModelFactory INSTANCE = new EditorViewModelFactory();

    @Override
    public Object invoke(Object o1, Object o2) {
        org.koin.core.scope.Scope scope = (org.koin.core.scope.Scope) o1;
        return new ImagesViewModel((AppRepository) scope.get(Reflection.getOrCreateKotlinClass(AppRepository.class), null, null));
    }

    public EditorViewModelFactory() {
        super(2);
    }
}
