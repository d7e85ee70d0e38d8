/*
 * On click in the files screen, points the shared DialogHelper at that activity, creates the
 * singleton on first use, and calls dismiss() on it; nothing else happens.
 */
package app.ui.listener;

import android.view.View;

import app.ads.DialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

public final class ShowDialogClickListener implements View.OnClickListener {
  public final MyFilesActivity activity;

  public ShowDialogClickListener(MyFilesActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    MyFilesActivity this$0 = this.activity;
    int bool = MyFilesActivity.NO_REQUEST_CODE;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    // The static activity is assigned first, so a newly created helper and the dismiss() call both
    // see this files activity.
    DialogHelper.activity = this$0;
    DialogHelper dialogHelper = DialogHelper.instance;
    if (dialogHelper == null) {
      dialogHelper = new DialogHelper(null);
      DialogHelper.instance = dialogHelper;
    }
    dialogHelper.dismiss();
  }
}
