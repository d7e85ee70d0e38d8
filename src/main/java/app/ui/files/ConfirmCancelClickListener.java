/*
 * Cancel handler for the recent-documents delete dialog; it only closes the shared dialog.
 */
package app.ui.files;

import android.view.View;

import app.ads.DialogHelper;

public final class ConfirmCancelClickListener implements View.OnClickListener {
    public final RecentDocumentsFragment fragment;
    public ConfirmCancelClickListener(RecentDocumentsFragment fragment) { this.fragment = fragment; }
    @Override public void onClick(View v) {
        RecentDocumentsFragment f = fragment;
        // The static activity field is set before each use, and the singleton helper is created on
        // first use.
        DialogHelper.activity = f.getActivity();
        DialogHelper helper = DialogHelper.instance;
        if (helper == null) {
            helper = new DialogHelper(null);
            DialogHelper.instance = helper;
        }
        helper.dismiss();
    }
}
