/*
 * Click handler that only closes the shared bottom sheet. On each click it stores its activity as
 * the static activity of BottomSheetDialogHelper, creates the helper singleton if there is none
 * yet, and dismisses whatever sheet that helper holds.
 */
package app.ads;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityPermissionClickListener implements View.OnClickListener {
    public final Activity activity;

    public ActivityPermissionClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$this_requestPermission");
        // The activity is set before the singleton lookup, so a later build through show$default
        // uses this activity.
        BottomSheetDialogHelper.activity = activity;
        BottomSheetDialogHelper bottomSheetDialogHelper = BottomSheetDialogHelper.instance;
        if (bottomSheetDialogHelper == null) {
            bottomSheetDialogHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetDialogHelper;
        }
        bottomSheetDialogHelper.dismiss();
    }
}
