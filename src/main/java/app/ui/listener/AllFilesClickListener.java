package app.ui.listener;

import android.view.View;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;

import app.ads.BottomSheetDialogHelper;

/**
 * Click handler that points the shared bottom-sheet helper at this activity, creating the single
 * instance on first use, then calls dismiss.
 */
public final class AllFilesClickListener implements View.OnClickListener {
    public final AllFilesActivity buttercream;

    public AllFilesClickListener(AllFilesActivity allFilesActivity) {
        this.buttercream = allFilesActivity;
    }

    @Override
    public final void onClick(View view) {
        AllFilesActivity allFilesActivity = this.buttercream;
        int filter = AllFilesActivity.DEFAULT_FILTER;
        BottomSheetDialogHelper.activity = allFilesActivity;
        BottomSheetDialogHelper bottomSheetDialogHelper = BottomSheetDialogHelper.instance;
        if (bottomSheetDialogHelper == null) {
            bottomSheetDialogHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetDialogHelper;
        }
        bottomSheetDialogHelper.dismiss();
    }
}
