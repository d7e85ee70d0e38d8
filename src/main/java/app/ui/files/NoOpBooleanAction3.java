/*
 * A shared callback that takes a Boolean, ignores its value and returns Unit. Unboxing a null
 * argument, or casting anything that is not a Boolean, throws.
 */
package app.ui.files;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanAction3 extends Lambda implements Function1 {

    public static final NoOpBooleanAction3 INSTANCE = new NoOpBooleanAction3();

    public NoOpBooleanAction3() {
        super(1);
    }

    @Override
    public Object invoke(Object v) {
        boolean value = (Boolean) v;
        return Unit.INSTANCE;
    }
}
