/*
 * Keeps one shared helper, the current activity and the last built dialog in static fields, so
 * every caller works on the same dialog. A caller first stores an activity through
 * getInstance(activity) or setActivityonDismiss. It then builds a dialog with
 * showWithWidthFraction, showWithCancelListener or their aliases, which configure it but do not
 * display it. show, showDialog or present then displays it, and dismiss closes it while the
 * activity is still alive. Each build replaces the stored dialog, so later show or dismiss calls
 * act on the newest one.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class DialogHelper {
    public static Activity activity;
    public static Dialog dialog;
    public static DialogHelper instance;

    public DialogHelper(kotlin.jvm.internal.DefaultConstructorMarker marker) {}

    /**
     * Same as showWithWidthFraction: it builds and configures the dialog but does not display it.
     */
    public final DialogHelper show(View view, boolean isCancelable, float widthFraction) {
        return showWithWidthFraction(view, isCancelable, widthFraction);
    }

    /**
     * Same as show: it displays the stored dialog if it is built and not yet visible.
     */
    public final Dialog showDialog() {
        return show();
    }

    public final Dialog present() {
        return show();
    }

    public final DialogHelper createDialog(View view, boolean isCancelable, float widthFraction) {
        return showWithWidthFraction(view, isCancelable, widthFraction);
    }

    /**
     * Reuses whatever activity was stored last, so if no activity was ever set, later builders
     * return null.
     */
    public static DialogHelper getInstance() {
        return getInstance(activity);
    }

    /**
     * Overwrites the stored activity on every call but creates the helper only once; later calls
     * return that same object.
     */
    public static DialogHelper getInstance(Activity activity) {
        DialogHelper.activity = activity;
        if (instance == null) {
            instance = new DialogHelper(null);
        }
        return instance;
    }

    /**
     * Example: on a 1080-pixel-wide screen with widthFraction 0.9 the window width becomes (int)
     * 972.0 = 972 pixels, and the height wraps the content.
     */
    public final DialogHelper showWithWidthFraction(View view, boolean isCancelable, float widthFraction) {
        Activity localActivity = activity;
        if (localActivity == null) {
            // Without an activity there is no context to build a Dialog with, so the caller gets
            // null instead of the helper.
            return null;
        }
        Dialog dialog = new Dialog(localActivity);
        DialogHelper.dialog = dialog;
        if (dialog != null) {
            // Android accepts window features only before content is added, so this call has to
            // come before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // A null view throws here, after the new dialog has already replaced the stored one.
            kotlin.jvm.internal.Intrinsics.checkNotNull(view);
            dialog.setContentView(view);

            Window window = dialog.getWindow();
            if (window != null) {
                // The later setLayout call that uses the screen fraction replaces this
                // MATCH_PARENT width; the WRAP_CONTENT height stays.
                window.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            dialog.setCancelable(isCancelable);

            // Reads the width of the activity's default display so widthFraction can become
            // pixels; the cast to int truncates any fractional pixel.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            localActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int deviceWidth = displayMetrics.widthPixels;

            if (window != null) {
                window.setLayout((int) (deviceWidth * widthFraction),
                        WindowManager.LayoutParams.WRAP_CONTENT);

                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        // Returns the shared helper so the caller can go on to show.
        return instance;
    }

    /**
     * Builds the dialog for the given view and registers a cancel callback.
     * @param view view to show
     * @param isCancelable is dialog cancelable
     * @param widthFraction width of dialog as a fraction of the screen width
     * @param onCancel cancel callback
     * @return DialogHelper, or null when no activity is set
     */
    public final DialogHelper showWithCancelListener(View view, boolean isCancelable, kotlin.jvm.functions.Function0<kotlin.Unit> onCancel, float widthFraction) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onCancel, "onCancel");
        Activity localActivity = activity;
        if (localActivity == null) {
            return null;
        }
        Dialog dialog = new Dialog(localActivity);
        DialogHelper.dialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        dialog.setCancelable(isCancelable);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        localActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int deviceWidth = displayMetrics.widthPixels;

        if (window != null) {
            window.setLayout((int) (deviceWidth * widthFraction),
                    WindowManager.LayoutParams.WRAP_CONTENT);

            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // The cancel callback is attached to this dialog only; a later build creates a new dialog
        // without it.
        dialog.setOnCancelListener(new DialogCancelListener(onCancel));
        return instance;
    }

    /** Points the shared helper at the activity whose dialog it shows or dismisses next. */
    public final void setActivityonDismiss(Activity activity) {
        DialogHelper.activity = activity;
    }

    public final void dismiss() {
        Dialog localDialog = dialog;
        if (localDialog != null) {
            Activity localActivity = activity;
            // Nothing is dismissed when the activity is missing or finishing, and a dialog that is
            // not showing is left alone.
            boolean isOpen = localActivity != null && !localActivity.isFinishing();
            if (isOpen) {
                boolean isActive = localDialog.isShowing();
                if (isActive) {
                    localDialog.dismiss();
                }
            }
        }
    }

    public final Dialog show() {
        Dialog localDialog = dialog;
        // A dialog that is already visible is not shown again; the stored dialog is returned in
        // every case, or null if none has been built.
        if (localDialog != null && !localDialog.isShowing()) {
            Dialog dialog = DialogHelper.dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
        return DialogHelper.dialog;
    }
}
