/*
 * On click, dismisses whatever the shared DialogHelper holds for the PDF viewer activity, then
 * runs the activity's normal back handling.
 */
package app.ui.listener;

import android.view.View;

import app.ads.DialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

/**
 * Click listener to handle back press.
 */
public final class BackPressClickListener implements View.OnClickListener {

  public final PdfViewerActivity activity;

  public BackPressClickListener(PdfViewerActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    PdfViewerActivity this$0 = this.activity;
    int bool = PdfViewerActivity.DEFAULT_VALUE;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    // DialogHelper keeps its activity and instance in static fields; the activity is assigned
    // before the lazily created singleton is fetched, so the singleton sees this viewer when
    // dismiss() runs.
    DialogHelper.activity = this$0;
    DialogHelper dialogHelper = DialogHelper.instance;
    if (dialogHelper == null) {
      dialogHelper = new DialogHelper(null);
      DialogHelper.instance = dialogHelper;
    }
    dialogHelper.dismiss();
    // Back handling runs only after the dismissal.
    this$0.onBackPressed();
  }
}
