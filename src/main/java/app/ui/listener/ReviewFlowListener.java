package app.ui.listener;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.tordania.pdfreader.pdfeditor.pdfscanner.ApplicationClass;
import com.tordania.pdfreader.pdfeditor.pdfscanner.other.AppOpenManager;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import app.ads.DialogHelper;
import app.color.format.AppUtils;

/**
 * Listener to handle flow of in-app review
 */
public final class ReviewFlowListener implements e.g.b.e.a.h.a {
  public final MainActivity activity;
  public final e.g.b.e.a.e.f_2 reviewManager;

  public ReviewFlowListener(MainActivity activity, e.g.b.e.a.e.f_2 reviewManager) {
    this.activity = activity;
    this.reviewManager = reviewManager;
  }

  /**
   * Runs when the review-info request completes, whether it succeeded or failed. It first
   * dismisses the loading dialog that RatingChangedListener showed.
   */
  @Override
  public final void a(e.g.b.e.a.h.r task) {
    MainActivity this$0 = this.activity;
    e.g.b.e.a.e.f_2 reviewManager = this.reviewManager;
    boolean bool = MainActivity.isLaunched;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reviewManager, "$manager");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
    DialogHelper.activity = this$0;
    DialogHelper dialogHelper = DialogHelper.instance;
    if (dialogHelper == null) {
      dialogHelper = new DialogHelper(null);
      DialogHelper.instance = dialogHelper;
    }
    dialogHelper.dismiss();
    if (task.b()) {
      Object reviewInfo = task.a();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reviewInfo, "task.result");
      ReviewInfo reviewInfo2 = (ReviewInfo) reviewInfo;

      // When reviewInfo2.b() is true, no review screen is started.
      if (reviewInfo2.b()) {
        e.g.b.e.a.f.f_2.K(null);
      } else {
        // Otherwise the review runs in PlayCoreDialogWrapperActivity. It receives the confirmation
        // intent, the current system UI visibility flags and a result receiver.
        Intent intent = new Intent(this$0, PlayCoreDialogWrapperActivity.class);
        intent.putExtra("confirmation_intent", reviewInfo2.a());
        intent.putExtra("window_flags", this$0.getWindow().getDecorView().getWindowSystemUiVisibility());

        e.g.b.e.a.h.n_2 taskSource = new e.g.b.e.a.h.n_2();
        intent.putExtra("result_receiver", new e.g.b.e.a.e.e_2(reviewManager.b, taskSource));
        this$0.startActivity(intent);
      }
    } else {
      // On failure the store listing for this package opens instead, for example ...details?id=
      // followed by the package name.
      AppUtils.openUrl(this$0, kotlin.jvm.internal.Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", this$0.getPackageName()));
    }
    // The rated flag is set whatever the outcome, matching the email path.
    this$0.getViewModel().repository.tinyDb.putBoolean("user_rating", true);
    AppOpenManager appOpenManager = ApplicationClass.appOpenManager;
    if (appOpenManager != null) {
      appOpenManager.currentActivity = null;
    }
  }
}
