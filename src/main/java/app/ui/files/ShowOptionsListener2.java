/*
 * Closes the shared bottom sheet from the bookmark screen. It points the helper's static activity
 * at the host's activity, creates the singleton if none exists yet, then calls dismiss on it.
 */
package app.ui.files;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.BottomSheetDialogHelper;

public final class ShowOptionsListener2 implements View.OnClickListener {

   public final BookmarkFragment host;

    public ShowOptionsListener2(BookmarkFragment host) {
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
