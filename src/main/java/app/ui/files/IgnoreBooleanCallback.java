/*
 * Shared one-argument callback for callers that need a Boolean result handler but act on nothing;
 * it unboxes the value and returns Unit.
 */
package app.ui.files;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IgnoreBooleanCallback extends Lambda implements Function1 {
    public static final IgnoreBooleanCallback INSTANCE = new IgnoreBooleanCallback();
    public IgnoreBooleanCallback() { super(1); }
    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
