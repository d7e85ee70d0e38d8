/*
 * On click in the files screen, points the shared BottomSheetDialogHelper at that activity,
 * creates that singleton on first use, and calls dismiss() on it. This singleton is separate from
 * DialogHelper, so a dialog held there is not touched.
 */
package app.ui.listener;

import android.view.View;

import app.ads.BottomSheetDialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

public final class ShowSettingsClickListener implements View.OnClickListener {
  public final MyFilesActivity activity;

  public ShowSettingsClickListener(MyFilesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    MyFilesActivity this$0 = this.activity;
    int bool = MyFilesActivity.NO_REQUEST_CODE;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    BottomSheetDialogHelper.activity = this$0;
    BottomSheetDialogHelper dialogHelper = BottomSheetDialogHelper.instance;
    if (dialogHelper == null) {
      dialogHelper = new BottomSheetDialogHelper(null);
      BottomSheetDialogHelper.instance = dialogHelper;
    }
    dialogHelper.dismiss();
  }
}
