/*
 * Same behaviour as CompletionCallbackInvoker: null-checks the AppRepository receiver and runs
 * onDone; UpdateFileTask posts it to the UI thread after its database update.
 */
package app.di;

public final class CompletionCallbackInvokerAlt extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDone;

    @Override
    public Object invoke(Object receiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AppRepository) receiver, "it");
        onDone.invoke();
        return kotlin.Unit.INSTANCE;
    }

    public CompletionCallbackInvokerAlt(kotlin.jvm.functions.Function0<kotlin.Unit> onDone) {
        super(1);
        this.onDone = onDone;
    }
}
