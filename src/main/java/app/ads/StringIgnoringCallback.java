/*
 * Adapts a no-argument callback to a one-argument function that takes a String. The string must be
 * non-null but is otherwise ignored, and the callback runs on each invoke.
 */
package app.ads;

public final class StringIgnoringCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    @Override
    public Object invoke(Object o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) o, "it");
        callback.invoke();
        return kotlin.Unit.INSTANCE;
    }

    public StringIgnoringCallback(kotlin.jvm.functions.Function0<kotlin.Unit> callbacks) {
        super(1);
        this.callback = callbacks;
    }
}
