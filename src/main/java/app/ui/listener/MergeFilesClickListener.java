/*
 * Closes the shared dialog from a click in the merge screen. The helper is a lazily created
 * singleton whose target activity lives in a static field, so that field is set to this activity
 * before dismiss is called.
 */
package app.ui.listener;

import android.view.View;

import app.ads.DialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;

public final class MergeFilesClickListener implements View.OnClickListener {
    public final MergeFilesActivity activity;

    public MergeFilesClickListener(MergeFilesActivity mergeFilesActivity) {
        this.activity = mergeFilesActivity;
    }

    @Override
    public final void onClick(View view) {
        MergeFilesActivity mergeFilesActivity = activity;

        DialogHelper.activity = mergeFilesActivity;
        DialogHelper dialogHelper = DialogHelper.instance;
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(null);
            DialogHelper.instance = dialogHelper;
        }
        dialogHelper.dismiss();
    }
}
