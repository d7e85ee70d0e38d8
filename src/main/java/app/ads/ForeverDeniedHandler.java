package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

public final class ForeverDeniedHandler extends h.r.b.i_2 implements h.r.a.l_2 {
    public final android.app.Activity activity;

    @Override
    public Object i(Object o) {
        List permissions = (List) o;
        h.r.b.h_2.f(permissions, "permissions");

        for (String permission : (Iterable<String>) permissions) {
            n.a.a.a_4.j(h.r.b.h_2.l("onForeverDenied  ", permission));

        }

        // Opens this app's system settings page however many permissions are listed, even none.
        // The result comes back under request code 101.
        h.r.b.h_2.f(activity, "<this>");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, (101));
        return h.m_2.a;
    }

    public ForeverDeniedHandler(android.app.Activity activity) {
        super(1);
        this.activity = activity;
    }
}
