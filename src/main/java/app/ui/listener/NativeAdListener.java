package app.ui.listener;

/**
 * Ad listener whose error override does nothing more, so load failures stay silent.
 */
public final class NativeAdListener extends e.g.b.c.a.c_2 {
    @Override
    public void c(e.g.b.c.a.m_2 error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "p0");
    }
}
