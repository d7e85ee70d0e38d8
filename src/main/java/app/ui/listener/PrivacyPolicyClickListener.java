/*
 * On click from the main screen, dismisses the shared DialogHelper and then opens the privacy
 * policy page through AppUtils.openUrl.
 */
package app.ui.listener;

import android.view.View;

import app.ads.DialogHelper;
import app.color.format.AppUtils;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
  public final MainActivity activity;

  public PrivacyPolicyClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    MainActivity this$0 = this.activity;
    boolean bool = MainActivity.isLaunched;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    // The static activity is set before the singleton is fetched or lazily created, so the helper
    // refers to this main activity when dismiss() runs.
    DialogHelper.activity = this$0;
    DialogHelper dialogHelper = DialogHelper.instance;
    if (dialogHelper == null) {
      dialogHelper = new DialogHelper(null);
      DialogHelper.instance = dialogHelper;
    }
    dialogHelper.dismiss();

    AppUtils.openUrl(this$0, "https://legal.example/pdf-reader-privacy-policy.html");
  }
}
