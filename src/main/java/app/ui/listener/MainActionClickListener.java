/*
 * Click handler on the main screen whose only effect is to dismiss the shared bottom sheet helper,
 * creating that helper on first use.
 */
package app.ui.listener;

import android.view.View;

import app.ads.BottomSheetDialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

public final class MainActionClickListener implements View.OnClickListener {
    public final MainActivity mainActivity;

    public MainActionClickListener(MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.mainActivity;
        boolean firstOpen = MainActivity.isFirstOpen;
        // The static activity must point at this screen before the singleton is fetched; a newly
        // created helper is stored back in instance so later clicks reuse it.
        BottomSheetDialogHelper.activity = activity;
        BottomSheetDialogHelper helper = BottomSheetDialogHelper.instance;
        if (helper == null) {
            helper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = helper;
        }
        helper.dismiss();
    }
}
