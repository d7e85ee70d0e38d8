/*
 * Completes the review request started by RatingChangedListener. It first dismisses the shared
 * DialogHelper, which holds the loading dialog. It then either launches Play's review screen with
 * the returned ReviewInfo or, if the request failed, opens the app's store page built from its
 * package name. Either way it records the user_rating flag and clears AppOpenManager's current
 * activity.
 */
package app.ui.listener;

import android.content.Intent;

import com.google.android.play.core.review.ReviewInfo;
import com.tordania.pdfreader.pdfeditor.pdfscanner.ApplicationClass;
import com.tordania.pdfreader.pdfeditor.pdfscanner.other.AppOpenManager;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import app.ads.DialogHelper;
import app.color.format.AppUtils;

/**
 * Listener to handle flow of in-app review
 */
public final class ReviewFlowListener implements com.google.android.gms.tasks.OnCompleteListener<ReviewInfo> {
  public final MainActivity activity;
  public final com.google.android.play.core.review.ReviewManager reviewManager;

  public ReviewFlowListener(MainActivity activity, com.google.android.play.core.review.ReviewManager reviewManager) {
    this.activity = activity;
    this.reviewManager = reviewManager;
  }

  @Override
  public final void onComplete(com.google.android.gms.tasks.Task<ReviewInfo> task) {
    MainActivity this$0 = this.activity;
    com.google.android.play.core.review.ReviewManager reviewManager = this.reviewManager;
    boolean bool = MainActivity.isLaunched;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reviewManager, "$manager");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(task, "task");
    // Dismissal runs before the branch, so the loading dialog closes whether the request succeeded
    // or failed.
    DialogHelper.activity = this$0;
    DialogHelper dialogHelper = DialogHelper.instance;
    if (dialogHelper == null) {
      dialogHelper = new DialogHelper(null);
      DialogHelper.instance = dialogHelper;
    }
    dialogHelper.dismiss();
    if (task.isSuccessful()) {
      Object reviewInfo = task.getResult();
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(reviewInfo, "task.result");
      ReviewInfo reviewInfo2 = (ReviewInfo) reviewInfo;

      // The review screen is Play's own; it gets the current activity and the review info.
      reviewManager.launchReviewFlow(this$0, reviewInfo2);
    } else {
      // The store address ends with this app's package name, so it follows whatever application id
      // the build has.
      AppUtils.openUrl(this$0, kotlin.jvm.internal.Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", this$0.getPackageName()));
    }
    // The flag is written on both branches, even when only the store page was opened.
    this$0.getViewModel().repository.tinyDb.putBoolean("user_rating", true);
    AppOpenManager appOpenManager = ApplicationClass.appOpenManager;
    if (appOpenManager != null) {
      appOpenManager.currentActivity = null;
    }
  }
}
