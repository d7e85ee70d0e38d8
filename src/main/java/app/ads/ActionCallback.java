package app.ads;

/**
 * Wraps action so that each a() call runs it once.
 */
public final class ActionCallback extends h.r.b.i_2 implements h.r.a.a {
    public final h.r.a.a<h.m_2> action;

    @Override
    public Object a() {
        action.a();
        return h.m_2.a;
    }

    public ActionCallback(h.r.a.a<h.m_2> action) {
        super(0);
        this.action = action;
    }

}
