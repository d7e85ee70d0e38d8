/*
 * Adapts a no-argument denial callback to a handler that receives the list of denied permission
 * names, logging each name through Timber before reacting to it.
 */
package app.ads;

import java.util.List;

public final class DeniedPermissionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDenied;

    @Override
    public Object invoke(Object o) {
        List permissions = (List) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(permissions, "permissions");

        for (String permission : (Iterable<String>) permissions) {
            timber.log.Timber.d(kotlin.jvm.internal.Intrinsics.stringPlus("onDenied  ", permission));

            // onDenied is called once per denied permission and never gets the name, so two denied
            // permissions trigger it twice and an empty list not at all.
            onDenied.invoke();
        }

        return kotlin.Unit.INSTANCE;
    }

    public DeniedPermissionHandler(kotlin.jvm.functions.Function0<kotlin.Unit> onDenied) {
        super(1);
        this.onDenied = onDenied;
    }
}
