/*
 * Dismisses the bottom sheet held by the shared BottomSheetDialogHelper when clicked on the files
 * screen. Like the DialogHelper listeners, it first sets the helper's static activity. It then
 * creates and stores the singleton if missing and calls dismiss on it.
 */
package app.ui.listener;

import android.view.View;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

import app.ads.BottomSheetDialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class MyFilesAdClickListener implements View.OnClickListener {
    public final MyFilesActivity activity;

    public MyFilesAdClickListener(MyFilesActivity myFilesActivity) {
        this.activity = myFilesActivity;
    }
    @Override
    public final void onClick(View v) {
        MyFilesActivity myFilesActivity = this.activity;
        int i = MyFilesActivity.NO_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(myFilesActivity, "this$0");
        BottomSheetDialogHelper.activity = myFilesActivity;
        BottomSheetDialogHelper companion = BottomSheetDialogHelper.instance;
        if (companion == null) {
            companion = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = companion;
        }
        companion.dismiss();
    }
}
