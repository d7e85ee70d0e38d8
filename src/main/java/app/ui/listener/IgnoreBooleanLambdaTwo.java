package app.ui.listener;

/**
 * Second shared callback that also ignores its Boolean argument, like IgnoreBooleanLambda.
 */
public final class IgnoreBooleanLambdaTwo extends h.r.b.i_2 implements h.r.a.l_2 {
    public static final IgnoreBooleanLambdaTwo INSTANCE = new IgnoreBooleanLambdaTwo();

    public IgnoreBooleanLambdaTwo() {
        super(1);
    }

    @Override
    public Object i(Object bool) {
        ((Boolean) bool).booleanValue();
        return h.m_2.a;
    }
}
