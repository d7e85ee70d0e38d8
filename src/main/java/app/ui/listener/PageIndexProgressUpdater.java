/*
 * Moves the progress bar in the given view to a zero-based page index and labels it one-based; for
 * example, index 2 of 10 pages sets the progress to 2 and the text to "Page 3 of 10".
 */
package app.ui.listener;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;

public final class PageIndexProgressUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final View view;
  public final int pageIndex;
  public final int pageCount;

  public PageIndexProgressUpdater(View view, int pageIndex, int pageCount) {
    super(1);
    this.view = view;
    this.pageIndex = pageIndex;
    this.pageCount = pageCount;
  }

  @Override
  public Object invoke(Object obj) {
    // The argument must be an AllFilesActivity or the cast throws; it is only null-checked and
    // otherwise unused.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AllFilesActivity) obj, "it");
    ((ProgressBar) this.view.findViewById(R.id.progressBar)).setProgress(this.pageIndex);
    ((TextView) this.view.findViewById(R.id.tvDescription)).setText(new StringBuilder("Page ").append(this.pageIndex + 1).append(" of ").append(this.pageCount).toString());
    return kotlin.Unit.INSTANCE;
  }
}
