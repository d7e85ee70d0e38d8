/*
 * Closes the shared centred dialog when clicked from the bookmark screen.
 */
package app.ui.files;

import android.view.View;

import app.ads.DialogHelper;

public final class ConfirmDialogDismissListener implements View.OnClickListener {
    public final BookmarkFragment fragment;
    public ConfirmDialogDismissListener(BookmarkFragment fragment) { this.fragment = fragment; }
    @Override public void onClick(View v) {
        BookmarkFragment f = fragment;
        // The static activity is set first; the singleton is created if none exists yet.
        DialogHelper.activity = f.getActivity();
        DialogHelper helper = DialogHelper.instance;
        if (helper == null) {
            helper = new DialogHelper(null);
            DialogHelper.instance = helper;
        }
        helper.dismiss();
    }
}
