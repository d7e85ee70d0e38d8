/*
 * Handles the merge button in the PDF viewer. It logs the click under the PDFViewerActivity tag,
 * then sends premium users to the merge-files action and everyone else to the subscription screen.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.color.format.AppUtils;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.SubscriptionActivity;

public final class MergePdfClickListener implements View.OnClickListener {

  public final PdfViewerActivity activity;

  public MergePdfClickListener(PdfViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    PdfViewerActivity this$0 = this.activity;
    int bool = PdfViewerActivity.DEFAULT_VALUE;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    timber.log.Timber.Forest forest = timber.log.Timber.Forest;
    forest.tag("PDFViewerActivity");
    forest.i("Merge PDF Clicked");
    // Premium status is asked of the activity's view model on every click and is not cached here.
    if (this$0.getViewModel().isPremium()) {
      AppUtils.performAction(this$0, new OpenMergeFilesAction(this$0));
    } else {
      this$0.startActivity(new Intent(this$0, SubscriptionActivity.class));
    }
  }
}
