/*
 * Closes the shared bottom sheet when clicked from the bookmark screen, such as from the close
 * icon on the file-details sheet.
 */
package app.ui.files;

import android.view.View;

import app.ads.BottomSheetDialogHelper;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final BookmarkFragment fragment;
    public DialogDismissClickListener(BookmarkFragment fragment) { this.fragment = fragment; }
    @Override public void onClick(View v) {
        BookmarkFragment f = fragment;
        // The static activity is refreshed before each use; the singleton is created on first use.
        BottomSheetDialogHelper.activity = f.getActivity();
        BottomSheetDialogHelper helper = BottomSheetDialogHelper.instance;
        if (helper == null) {
            helper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = helper;
        }
        helper.dismiss();
    }
}
