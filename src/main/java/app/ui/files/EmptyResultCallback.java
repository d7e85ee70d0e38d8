/*
 * Shared no-argument callback that does nothing and returns Unit. RenameResultCallback passes it
 * to FileViewModel.update when the update needs no follow-up.
 */
package app.ui.files;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyResultCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyResultCallback INSTANCE = new EmptyResultCallback();

    public EmptyResultCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
