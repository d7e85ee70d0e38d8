/*
 * One-argument callback that takes an AppRepository receiver, uses it only for the null check, and
 * reports success by calling listener with true.
 */
package app.di;

public final class BooleanCallbackInvoker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> listener;

    @Override
    public Object invoke(Object receiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppRepository) receiver, "it");
        // Always true: this class has no path that reports false.
        listener.invoke(Boolean.TRUE);
        return kotlin.Unit.INSTANCE;
    }

    public BooleanCallbackInvoker(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> listener) {
        super(1);
        this.listener = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) listener;
    }
}
