/*
 * Click handler that only dismisses the shared bottom sheet dialog held by
 * BottomSheetDialogHelper, creating that helper first if none exists yet.
 */
package app.ui.files;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.BottomSheetDialogHelper;

public final class CacheRefreshClickListener implements View.OnClickListener {
    public final MyFilesFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Fragment fragment = this.owner;
        int zeroValue = MyFilesFragment.ZERO_VALUE;
        // The static activity is replaced with the fragment's current activity on every click,
        // before the singleton is looked up, the same order the other listeners here use.
        BottomSheetDialogHelper.activity = fragment.getActivity();
        BottomSheetDialogHelper bottomSheetDialogHelper = BottomSheetDialogHelper.instance;
        if (bottomSheetDialogHelper == null) {
            bottomSheetDialogHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetDialogHelper;
        }
        bottomSheetDialogHelper.dismiss();
    }

    public CacheRefreshClickListener(MyFilesFragment myFilesFragment) {
        this.owner = myFilesFragment;
    }
}
