/*
 * Dismisses the shared bottom sheet for the recent-documents screen. The static activity is
 * refreshed from the host before use, and a missing singleton is created and stored so later
 * callers reuse it.
 */
package app.ui.files;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.BottomSheetDialogHelper;

public final class ShowOptionsListener3 implements View.OnClickListener {

   public final RecentDocumentsFragment host;

    public ShowOptionsListener3(RecentDocumentsFragment host) {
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
