/*
 * Callback that takes an AppRepository receiver, checks it is non-null and then runs onDone; the
 * repository itself is not used.
 */
package app.di;

public final class CompletionCallbackInvoker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDone;

    @Override
    public Object invoke(Object receiver) {
        // A receiver of another type fails the cast before onDone runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppRepository) receiver, "it");
        onDone.invoke();
        return kotlin.Unit.INSTANCE;
    }

    public CompletionCallbackInvoker(kotlin.jvm.functions.Function0<kotlin.Unit> onDone) {
        super(1);
        this.onDone = onDone;
    }
}
