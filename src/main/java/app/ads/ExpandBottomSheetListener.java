/*
 * Expands a Material bottom sheet dialog to its full height as soon as it is shown. It finds the
 * sheet view inside the dialog and sets its behavior's state. It does nothing when expanded is
 * false or when the dialog is another kind.
 */
package app.ads;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Opens a bottom sheet fully when it is shown, if asked to. */
public final class ExpandBottomSheetListener implements DialogInterface.OnShowListener {
    public final boolean expanded;

    public ExpandBottomSheetListener(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (!expanded || !(dialog instanceof BottomSheetDialog)) {
            return;
        }
        View sheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
