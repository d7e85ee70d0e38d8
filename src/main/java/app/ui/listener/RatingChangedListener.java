/*
 * Reacts to a user's star rating on the main screen. Ratings of 4 or more show a loading dialog
 * and request Play's in-app review flow, and ReviewFlowListener handles its completion. Lower
 * ratings open a mail chooser for feedback, record that the user has rated, and finish the
 * activity together with those below it in the task. Both paths first dismiss the shared
 * DialogHelper.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ads.DialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.ApplicationClass;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.other.AppOpenManager;
import com.tordania.pdfreader.pdfeditor.pdfscanner.other.SimpleRatingBar;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import java.util.concurrent.Executor;

/**
 * Listener for ratings. Starts the in-app review on 4 or above and opens the email composer on
 * less than 4.
 */
public final class RatingChangedListener implements SimpleRatingBar.OnRatingBarChangeListener {

  public final MainActivity activity;

  public RatingChangedListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onRatingChanged(SimpleRatingBar ratingBar, float rating, boolean fromUser) {
    MainActivity this$0 = this.activity;
    boolean bool = MainActivity.isLaunched;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    // Rating changes with fromUser false do nothing at all.
    if (fromUser) {
      // The split is at exactly 4.0: a rating of 4.0 or 4.5 goes to review, and 3.5 goes to
      // feedback.
      if (rating >= 4.0F) {
        DialogHelper.activity = this$0;
        DialogHelper dialogHelper = DialogHelper.instance;
        if (dialogHelper == null) {
          dialogHelper = new DialogHelper(null);
          DialogHelper.instance = dialogHelper;
        }
        dialogHelper.dismiss();
        View view = this$0.getLayoutInflater().inflate(R.layout.dialog_loading, null, false);
        DialogHelper.activity = this$0;
        DialogHelper loadingHelper = DialogHelper.instance;
        if (loadingHelper == null) {
          loadingHelper = new DialogHelper(null);
          DialogHelper.instance = loadingHelper;
        }
        // ReviewFlowListener dismisses this same shared singleton when the review request
        // completes; if createDialog returns null, nothing is shown.
        DialogHelper dialog = loadingHelper.createDialog(view, true, 0.93f);
        if (dialog != null) {
          dialog.show();
        }
        Context applicationContext = this$0.getApplicationContext();
        // Falls back to the activity itself when it has no application context.
        Context context = applicationContext == null ? this$0 : applicationContext;
        com.google.android.play.core.review.ReviewManager manager = com.google.android.play.core.review.ReviewManagerFactory.create(context);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manager, "create(this)");
        // The listener is attached whether or not the Play Store is present; without it the task
        // fails and the listener opens the store page.
        com.google.android.gms.tasks.Task<com.google.android.play.core.review.ReviewInfo> requestReviewFlow = manager.requestReviewFlow();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requestReviewFlow, "manager.requestReviewFlow()");
        ReviewFlowListener listener = new ReviewFlowListener(this$0, manager);
        requestReviewFlow.addOnCompleteListener(listener);
      } else {
        DialogHelper.activity = this$0;
        DialogHelper dialogHelper = DialogHelper.instance;
        if (dialogHelper == null) {
          dialogHelper = new DialogHelper(null);
          DialogHelper.instance = dialogHelper;
        }
        dialogHelper.dismiss();
        MainActivity activity = this$0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "<this>");
        // An exception while building or starting the chooser is printed, and the steps below
        // still run.
        try {
          Intent intent = new Intent("android.intent.action.SEND");
          intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@example.com"});
          intent.putExtra("android.intent.extra.SUBJECT", kotlin.jvm.internal.Intrinsics.stringPlus("Feedback: ", this$0.getApplicationContext().getResources().getString(R.string.app_name)));
          intent.setType("text/plain");
          // The send intent is limited to one named package, so only that app can handle it.
          intent.setPackage("com.google.android.gm");
          this$0.startActivity(Intent.createChooser(intent, "Send mail"));
        } catch (Exception e) {
          e.printStackTrace();
        }
        // The user_rating flag is stored before leaving, as ReviewFlowListener also does on the
        // high-rating path, and the app-open manager's current activity is then cleared.
        this$0.getViewModel().repository.tinyDb.putBoolean("user_rating", true);
        AppOpenManager appOpenManager = ApplicationClass.appOpenManager;
        if (appOpenManager != null) {
          appOpenManager.currentActivity = null;
        }
        // finishAffinity finishes this activity and those below it in the task that share its
        // affinity.
        this$0.finishAffinity();
      }
    }
  }
}
