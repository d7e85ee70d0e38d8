/*
 * Handles permissions that were permanently denied. It logs each name, then opens the system app
 * details settings screen for this app so the permissions can be granted there. The screen is
 * started for a result with request code 101, so its result reaches the activity's
 * onActivityResult under that code.
 */
package app.ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

public final class ForeverDeniedHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final android.app.Activity activity;

    @Override
    public Object invoke(Object o) {
        List permissions = (List) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissions, "permissions");

        for (String permission : (Iterable<String>) permissions) {
            timber.log.Timber.d(kotlin.jvm.internal.Intrinsics.stringPlus("onForeverDenied  ", permission));

        }

        // Even an empty list opens the settings screen, since the loop above only logs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "<this>");
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package URI built from the app's own package name selects this app's details page.
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivityForResult(intent, (101));
        return kotlin.Unit.INSTANCE;
    }

    public ForeverDeniedHandler(android.app.Activity activity) {
        super(1);
        this.activity = activity;
    }
}
