/*
 * Closes the dialog held by the shared DialogHelper when clicked on the merge screen. The helper's
 * static activity is pointed at the merge activity first. The singleton is created and stored if
 * none exists yet, and dismiss is then called on it.
 */
package app.ui.listener;

import android.view.View;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;

import app.ads.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MergeAdClickListener implements View.OnClickListener {
    public final MergeFilesActivity activity;

    public MergeAdClickListener(MergeFilesActivity mergeFilesActivity) {
        this.activity = mergeFilesActivity;
    }
    @Override
    public final void onClick(View v) {
        MergeFilesActivity mergeFilesActivity = this.activity;
        int i = MergeFilesActivity.NO_SELECTION_INDEX;
        Intrinsics.checkNotNullParameter(mergeFilesActivity, "this$0");
        DialogHelper.activity = mergeFilesActivity;
        DialogHelper companion = DialogHelper.instance;
        if (companion == null) {
            companion = new DialogHelper(null);
            DialogHelper.instance = companion;
        }
        companion.dismiss();
    }
}
