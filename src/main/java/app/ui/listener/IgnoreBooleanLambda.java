package app.ui.listener;

/**
 * Stateless callback that ignores its Boolean argument, so one shared INSTANCE is enough.
 */
public final class IgnoreBooleanLambda extends h.r.b.i_2 implements h.r.a.l_2 {
    public static final IgnoreBooleanLambda INSTANCE = new IgnoreBooleanLambda();

    public IgnoreBooleanLambda() {
        super(1);
    }

    @Override
    public Object i(Object bool) {
        ((Boolean) bool).booleanValue();
        return h.m_2.a;
    }
}
