package shared;

import android.app.Activity;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs when the picker may not read the device's images (0 and 1 refused, 2 refused for good): says so and closes. */
public final class DeniedAction implements Function0<Unit> {
    public final Activity activity;
    public final int reason;

    public DeniedAction(Activity activity, int reason) {
        this.activity = activity;
        this.reason = reason;
    }

    @Override
    public Unit invoke() {
        Toast.makeText(activity, "Permission denied", Toast.LENGTH_SHORT).show();
        activity.finish();
        return Unit.INSTANCE;
    }
}
