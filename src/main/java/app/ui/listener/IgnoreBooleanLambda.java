/*
 * One-argument Kotlin function singleton, used as the deleteRecentFile callback, that casts its
 * argument to Boolean, discards it and returns Unit; a null argument throws.
 */
package app.ui.listener;

public final class IgnoreBooleanLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IgnoreBooleanLambda INSTANCE = new IgnoreBooleanLambda();

    public IgnoreBooleanLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object bool) {
        ((Boolean) bool).booleanValue();
        return kotlin.Unit.INSTANCE;
    }
}
