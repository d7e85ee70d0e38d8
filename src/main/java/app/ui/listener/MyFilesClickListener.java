/*
 * Closes the shared bottom sheet from MyFilesActivity. The static BottomSheetDialogHelper fields
 * act as a process-wide single instance that this listener re-targets by setting activity before
 * calling dismiss.
 */
package app.ui.listener;

import android.view.View;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

import app.ads.BottomSheetDialogHelper;

/**
 * Click handler that points the shared bottom-sheet helper at this activity, creating the single
 * instance on first use, then calls dismiss.
 */
public final class MyFilesClickListener implements View.OnClickListener {
    public final MyFilesActivity logoDesignCreativeBrand;

    public MyFilesClickListener(MyFilesActivity myFilesActivity) {
        this.logoDesignCreativeBrand = myFilesActivity;
    }

    @Override
    public final void onClick(View view) {
        MyFilesActivity myFilesActivity = logoDesignCreativeBrand;
        int requestCode = MyFilesActivity.NO_REQUEST_CODE;
        // The static activity is overwritten on each click, so the helper holds whichever activity
        // assigned it last.
        BottomSheetDialogHelper.activity = myFilesActivity;
        BottomSheetDialogHelper bottomSheetDialogHelper = BottomSheetDialogHelper.instance;
        // The first click that reaches this check builds the instance; later clicks reuse it.
        if (bottomSheetDialogHelper == null) {
            bottomSheetDialogHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetDialogHelper;
        }
        bottomSheetDialogHelper.dismiss();
    }
}
