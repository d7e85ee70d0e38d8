/*
 * Same as the other no-op Boolean callback: one shared instance that ignores its Boolean argument,
 * returns Unit and throws NullPointerException on null.
 */
package app.ui.files;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanAction2 extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final NoOpBooleanAction2 INSTANCE = new NoOpBooleanAction2();

    public NoOpBooleanAction2() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        bool.booleanValue();
        return Unit.INSTANCE;
    }
}
