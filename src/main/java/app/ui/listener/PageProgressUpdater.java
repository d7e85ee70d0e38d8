/*
 * Prepares the progress display in the given view for a run over pageCount pages: the bar's
 * maximum becomes pageCount and the label reads "Page 0 of 10" when there are ten pages.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;

public final class PageProgressUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final View view;
  public final int pageCount;

  public PageProgressUpdater(View view, int pageCount) {
    super(1);
    this.view = view;
    this.pageCount = pageCount;
  }

  @Override
  public Object invoke(Object obj) {
    // The AllFilesActivity argument is only cast and null-checked; the widgets come from the
    // captured view.
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((AllFilesActivity) obj, "it");
    ((ProgressBar) this.view.findViewById(R.id.progressBar)).setMax(this.pageCount);
    ((TextView) this.view.findViewById(R.id.tvDescription)).setText(kotlin.jvm.internal.Intrinsics.stringPlus("Page 0 of ", Integer.valueOf(this.pageCount)));
    return kotlin.Unit.INSTANCE;
  }
}
