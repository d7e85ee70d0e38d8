/*
 * From a click in the main screen, closes the shared dialog and opens the app's store details
 * page, built from the running package name.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import app.ads.DialogHelper;
import app.color.format.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RateAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RateAppClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity mainActivity = activity;

        // The helper is a lazily created singleton with a static activity field, so the field is
        // set before dismiss.
        DialogHelper.activity = mainActivity;
        DialogHelper dialogHelper = DialogHelper.instance;
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(null);
            DialogHelper.instance = dialogHelper;
        }
        dialogHelper.dismiss();

        // getPackageName supplies the id at runtime, so the link follows the installed package and
        // no id is written into the code.
        AppUtils.openUrl(mainActivity, Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", mainActivity.getPackageName()));
    }
}
