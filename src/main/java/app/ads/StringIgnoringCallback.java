package app.ads;

public final class StringIgnoringCallback extends h.r.b.i_2 implements h.r.a.l_2 {
    public final h.r.a.a<h.m_2> callback;

    @Override
    public Object i(Object o) {
        // The string is ignored; callback runs once on every call.
        h.r.b.h_2.f((String) o, "it");
        callback.a();
        return h.m_2.a;
    }

    public StringIgnoringCallback(h.r.a.a<h.m_2> callbacks) {
        super(1);
        this.callback = callbacks;
    }
}
