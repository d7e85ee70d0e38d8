/*
 * One-argument Kotlin function singleton, used as the deleteBookmarkFile callback, that casts its
 * argument to Boolean, discards it and returns Unit; a null argument throws.
 */
package app.ui.listener;

public final class IgnoreBooleanLambdaTwo extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final IgnoreBooleanLambdaTwo INSTANCE = new IgnoreBooleanLambdaTwo();

    public IgnoreBooleanLambdaTwo() {
        super(1);
    }

    @Override
    public Object invoke(Object bool) {
        ((Boolean) bool).booleanValue();
        return kotlin.Unit.INSTANCE;
    }
}
