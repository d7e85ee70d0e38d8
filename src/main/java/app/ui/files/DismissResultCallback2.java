package app.ui.files;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared no-op Boolean callback. Passed to deleteBookmarkFile when the result needs no handling.
 */
public final class DismissResultCallback2 extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final DismissResultCallback2 INSTANCE = new DismissResultCallback2();

    public DismissResultCallback2() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean bool) {
        bool.booleanValue();
        return Unit.INSTANCE;
    }
}
