/*
 * A shared one-argument callback that casts its argument to Boolean and otherwise ignores it,
 * returning Unit. A null or non-Boolean argument throws during the cast.
 */
package app.ui.files;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanAction22 extends Lambda implements Function1 {

   public static final NoOpBooleanAction22 INSTANCE = new NoOpBooleanAction22();

    public NoOpBooleanAction22() {
        super(1);
    }

    @Override
    public Object invoke(Object v) {
        boolean value = (Boolean) v;
        return Unit.INSTANCE;
    }
}
