package app.ads;

import java.util.List;

public final class DeniedPermissionHandler extends h.r.b.i_2 implements h.r.a.l_2 {
    public final h.r.a.a<h.m_2> onDenied;

    @Override
    public Object i(Object o) {
        List permissions = (List) o;
        h.r.b.h_2.f(permissions, "permissions");

        // onDenied takes no argument and runs once per denied permission, so two denials invoke it
        // twice.
        for (String permission : (Iterable<String>) permissions) {
            n.a.a.a_4.j(h.r.b.h_2.l("onDenied  ", permission));

            onDenied.a();
        }

        return h.m_2.a;
    }

    public DeniedPermissionHandler(h.r.a.a<h.m_2> onDenied) {
        super(1);
        this.onDenied = onDenied;
    }
}
