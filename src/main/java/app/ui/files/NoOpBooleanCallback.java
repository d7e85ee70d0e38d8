/*
 * Stateless Boolean callback kept as a single shared instance; it unboxes the result and returns
 * Unit without acting on it.
 */
package app.ui.files;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class NoOpBooleanCallback extends Lambda implements Function1 {
    public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback();
    public NoOpBooleanCallback() { super(1); }
    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
