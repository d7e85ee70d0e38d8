/*
 * Closes the shared bottom sheet when its button is tapped on the recent-documents screen. The
 * helper's static activity field is first set to the host's current activity, and the singleton is
 * created on first use if no screen has made it yet.
 */
package app.ui.files;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.BottomSheetDialogHelper;

public final class ShowOptionsListener implements View.OnClickListener {

   public final RecentDocumentsFragment host;

    public ShowOptionsListener(RecentDocumentsFragment host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        Fragment host = this.host;
        BottomSheetDialogHelper.activity = host.getActivity();
        BottomSheetDialogHelper helper = BottomSheetDialogHelper.instance;
        if (helper == null) {
            helper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = helper;
        }
        helper.dismiss();
    }
}
