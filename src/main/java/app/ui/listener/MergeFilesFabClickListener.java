/*
 * Closes the shared bottom sheet from a click in the merge screen and does nothing else.
 */
package app.ui.listener;

import android.view.View;

import app.ads.BottomSheetDialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;

public final class MergeFilesFabClickListener implements View.OnClickListener {
    public final MergeFilesActivity activity;

    public MergeFilesFabClickListener(MergeFilesActivity mergeFilesActivity) {
        this.activity = mergeFilesActivity;
    }

    @Override
    public final void onClick(View view) {
        MergeFilesActivity mergeFilesActivity = this.activity;

        // The helper's activity is a static field and the instance is created on first use.
        // Whichever activity used the helper last is therefore replaced by this one before dismiss
        // runs.
        BottomSheetDialogHelper.activity = mergeFilesActivity;
        BottomSheetDialogHelper bottomSheetDialogHelper = BottomSheetDialogHelper.instance;
        if (bottomSheetDialogHelper == null) {
            bottomSheetDialogHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetDialogHelper;
        }
        bottomSheetDialogHelper.dismiss();
    }
}
