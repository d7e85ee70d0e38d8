package app.ui.listener;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared toast call of the import callbacks: shows the string resId of activity in context for
 * the given duration.
 */
public final class ViewInflater {
    public static void showToast(Activity activity, int resId, String stringCheck, Context context, int duration, String toastCheck) {
        String message = activity.getString(resId);
        Intrinsics.checkNotNullExpressionValue(message, stringCheck);
        Toast toast = Toast.makeText(context, message, duration);
        toast.show();
        Intrinsics.checkNotNullExpressionValue(toast, toastCheck);
    }
}
