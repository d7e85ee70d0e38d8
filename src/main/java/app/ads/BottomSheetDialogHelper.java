/*
 * Keeps one bottom sheet dialog in static state shared by every caller: a singleton helper, the
 * current dialog and the activity used to build it. A caller sets the activity, directly or
 * through getInstance(Activity), builds a sheet with show or createDialog, displays it with show()
 * or showDialog(), and closes it with dismiss(). Each build replaces the static dialog, so only
 * the most recently built sheet can be shown or dismissed.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetDialogHelper {

    public static BottomSheetDialogHelper instance;
    public static BottomSheetDialog dialog;
    /**
     * This must be set before a build, because show$default returns null and creates no dialog
     * while it is null.
     */
    public static Activity activity;

    public BottomSheetDialogHelper(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public static BottomSheetDialogHelper getInstance() {
        if (instance == null) {
            instance = new BottomSheetDialogHelper(null);
        }
        return instance;
    }

    public static BottomSheetDialogHelper getInstance(Activity activity) {
        BottomSheetDialogHelper.activity = activity;
        return getInstance();
    }

    /**
     * Static entry point that passes every argument, the mask included, straight to show$default.
     */
    public static BottomSheetDialogHelper show(BottomSheetDialogHelper helper, View view, boolean cancelable, boolean expanded, float f, int mask) {
        return show$default(helper, view, cancelable, expanded, f, mask);
    }

    /** Builds the sheet around view, opened fully; showDialog() displays it. */
    public final BottomSheetDialogHelper show(View view, boolean cancelable) {
        return show$default(this, view, cancelable, true, 0.0f, 4);
    }

    /**
     * Same as showDialog(): it returns the current dialog, or null if none has been built.
     */
    public final Dialog show() {
        return showDialog();
    }

    public final BottomSheetDialogHelper createDialog(View view, boolean cancelable) {
        return show(view, cancelable);
    }

    /**
     * Returns the singleton instance rather than anything tied to the new dialog, so the result is
     * null whenever instance was never created, even if the dialog was built.
     */
    public static BottomSheetDialogHelper show$default(BottomSheetDialogHelper bottomSheetDialogHelper, View view, boolean cancelable, boolean expanded, float f, int i) {
        // bit 4 of the mask marks the third argument as defaulted
        if ((i & 4) != 0) {
            expanded = true;
        }
        BottomSheetDialogHelper bottomSheetDialogHelper2 = null;
        if (activity == null) {
            return null;
        }
        dialog = new BottomSheetDialog(activity, R.style.SheetDialog);
        // Feature 1 is Window.FEATURE_NO_TITLE. It is requested before setContentView, as window
        // features must be.
        dialog.requestWindowFeature(1);
        BottomSheetDialog bottomSheetDialog2 = dialog;
        if (bottomSheetDialog2 != null) {
            // A null view fails this check with a NullPointerException before any content is set.
            Intrinsics.checkNotNull(view);
            bottomSheetDialog2.setContentView(view);
        }
        BottomSheetDialog bottomSheetDialog3 = dialog;
        if (bottomSheetDialog3 != null) {
            bottomSheetDialog3.setCancelable(cancelable);
        }
        Dialog dialog2 = dialog;
        if (dialog2 != null) {
            // The expanded flag goes to the listener that runs when the sheet is shown, not at
            // build time.
            dialog2.setOnShowListener(new ExpandBottomSheetListener(expanded));
        }
        BottomSheetDialogHelper bottomSheetDialogHelper3 = instance;
        if (bottomSheetDialogHelper3 != null) {
            bottomSheetDialogHelper2 = bottomSheetDialogHelper3;
        }
        return bottomSheetDialogHelper2;
    }

    public final void dismiss() {
        BottomSheetDialog bottomSheetDialog = dialog;
        // Only a visible sheet is dismissed. With no dialog, or a hidden one, nothing happens.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    public final Dialog showDialog() {
        BottomSheetDialog bottomSheetDialog = dialog;
        // show() is skipped when the sheet is already visible, so repeated calls do not show it
        // again. The dialog is returned either way, and is null if none was built.
        if (bottomSheetDialog != null && !bottomSheetDialog.isShowing()) {
            Dialog dialog2 = dialog;
            if (dialog2 != null) {
                dialog2.show();
            }
        }
        return dialog;
    }
}
