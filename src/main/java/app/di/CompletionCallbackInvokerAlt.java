package app.di;

/**
 * Behaves like CompletionCallbackInvoker. UpdateFileTask uses this one to deliver onDone after its
 * update.
 */
public final class CompletionCallbackInvokerAlt extends h.r.b.i_2 implements h.r.a.l_2 {
    public final h.r.a.a<h.m_2> onDone;

    @Override
    public Object i(Object receiver) {
        h.r.b.h_2.f((AppRepository) receiver, "it");
        onDone.a();
        return h.m_2.a;
    }

    public CompletionCallbackInvokerAlt(h.r.a.a<h.m_2> onDone) {
        super(1);
        this.onDone = onDone;
    }
}
