/*
 * Click handler on MainActivity that first dismisses the shared DialogHelper, creating it if
 * needed after pointing its static activity at this one. It then shares a promotional text through
 * AppUtils.shareText with the chooser title Share.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import app.ads.DialogHelper;
import app.color.format.AppUtils;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

public final class ShareAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ShareAppClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = this.activity;
        boolean z = MainActivity.flag;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        DialogHelper.activity = activity;
        DialogHelper dialogHelper = DialogHelper.instance;
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(null);
            DialogHelper.instance = dialogHelper;
        }
        dialogHelper.dismiss();
        // The store link ends with getPackageName(), so the shared text always names the installed
        // package id.
        AppUtils.shareText(this.activity, kotlin.jvm.internal.Intrinsics.stringPlus("Hey! Try this amazing App\n https://play.google.com/store/apps/details?id=", this.activity.getPackageName()), "Share");
    }
}
