/*
 * Starts importing images on the merge screen. It dismisses whatever the shared DialogHelper is
 * showing and shows a progress dialog from the importing-images layout. It then calls
 * importSelectedFile with that dialog view, an empty path list and index 0.
 */
package app.ui.listener;

import android.view.View;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;

import app.ads.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MergeImportImagesClickListener implements View.OnClickListener {
    public final MergeFilesActivity activity;

    public MergeImportImagesClickListener(MergeFilesActivity mergeFilesActivity) {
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
        // The old dialog is dismissed before the new one is shown, because both go through the one
        // shared helper instance.
        companion.dismiss();
        View dialogView = mergeFilesActivity.getLayoutInflater().inflate(R.layout.dialog_importing_images, null, false);
        DialogHelper.activity = mergeFilesActivity;
        DialogHelper helper = DialogHelper.instance;
        if (helper == null) {
            helper = new DialogHelper(null);
            DialogHelper.instance = helper;
        }
        // false is passed here where the delete dialog passes true, with the same 0.85 width
        // fraction. show runs only if a dialog comes back.
        DialogHelper shown = helper.showWithWidthFraction(dialogView, false, 0.85F);
        if (shown != null) {
            shown.show();
        }
        // The import begins with no collected paths and at index 0. importSelectedFile also gets
        // the dialog view so it can work on the shown dialog.
        ArrayList<String> paths = new ArrayList<>();
        Intrinsics.checkNotNullExpressionValue(dialogView, "dialogView");
        mergeFilesActivity.importSelectedFile(dialogView, paths, 0);
    }
}
