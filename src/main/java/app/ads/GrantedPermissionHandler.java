package app.ads;

import java.util.List;

public final class GrantedPermissionHandler extends h.r.b.i_2 implements h.r.a.l_2 {
    public final h.r.a.l_2<String, h.m_2> onGranted;

    @Override
    public Object i(Object o) {
        List permissions = (List) o;
        h.r.b.h_2.f(permissions, "permissions");

        // Calls onGranted once per granted permission, in list order; an empty list calls nothing.
        for (String permission : (Iterable<String>) permissions) {
            n.a.a.a_4.j(h.r.b.h_2.l("onAccepted  ", permission));

            onGranted.i(permission);
        }

        return h.m_2.a;
    }

    public GrantedPermissionHandler(h.r.a.l_2<? super String, h.m_2> onGranted) {
        super(1);
        this.onGranted = (h.r.a.l_2<String, h.m_2>) (h.r.a.l_2) onGranted;
    }
}
