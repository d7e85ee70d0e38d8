/*
 * Adapts a callback that takes one permission name to a handler that receives the whole list of
 * granted permissions, logging each one through Timber.
 */
package app.ads;

import java.util.List;

public final class GrantedPermissionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<String, kotlin.Unit> onGranted;

    @Override
    public Object invoke(Object o) {
        List permissions = (List) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissions, "permissions");

        for (String permission : (Iterable<String>) permissions) {
            timber.log.Timber.d(kotlin.jvm.internal.Intrinsics.stringPlus("onAccepted  ", permission));

            // onGranted runs once per granted permission and receives its name, so two permissions
            // cause two calls and an empty list none.
            onGranted.invoke(permission);
        }

        return kotlin.Unit.INSTANCE;
    }

    public GrantedPermissionHandler(kotlin.jvm.functions.Function1<? super String, kotlin.Unit> onGranted) {
        super(1);
        this.onGranted = (kotlin.jvm.functions.Function1<String, kotlin.Unit>) (kotlin.jvm.functions.Function1) onGranted;
    }
}
