/*
 * Scrolls the translation screen's top ScrollView all the way down; 130 is View.FOCUS_DOWN, so
 * fullScroll moves to the bottom edge. The view is looked up through the activity's findViewCached
 * on each run.
 */
package app.ui.listener;

import android.widget.ScrollView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.TranslationActivity;

/**
 * Simple runnable that scrolls the top container to its bottom.
 */
public final class ScrollToTopRunnable implements Runnable {

  public final TranslationActivity activity;

  public ScrollToTopRunnable(TranslationActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    TranslationActivity this$0 = this.activity;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    ((ScrollView) this$0.findViewCached(R.id.svTop)).fullScroll(130);
  }
}
