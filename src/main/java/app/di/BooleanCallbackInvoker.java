package app.di;

/**
 * Always reports true to the listener, regardless of the repository's state. The receiver is not
 * otherwise read.
 */
public final class BooleanCallbackInvoker extends h.r.b.i_2 implements h.r.a.l_2 {
    public final h.r.a.l_2<Boolean, h.m_2> listener;

    @Override
    public Object i(Object receiver) {
        h.r.b.h_2.f((AppRepository) receiver, "it");
        listener.i(Boolean.TRUE);
        return h.m_2.a;
    }

    public BooleanCallbackInvoker(h.r.a.l_2<? super Boolean, h.m_2> listener) {
        super(1);
        // The unchecked cast narrows the wildcard listener type so that it can be called with
        // Boolean.TRUE.
        this.listener = (h.r.a.l_2<Boolean, h.m_2>) listener;
    }
}
