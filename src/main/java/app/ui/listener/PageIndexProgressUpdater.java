package app.ui.listener;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;

/**
 * pageIndex is zero-based. The bar is set to it, while the text shows it plus one: index 4 of 10
 * reads "Page 5 of 10".
 */
public final class PageIndexProgressUpdater extends h.r.b.i_2 implements h.r.a.l_2 {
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
  public Object i(Object obj) {
    h.r.b.h_2.f((AllFilesActivity) obj, "it");
    ((ProgressBar) this.view.findViewById(R.id.progressBar)).setProgress(this.pageIndex);
    ((TextView) this.view.findViewById(R.id.tvDescription)).setText(new StringBuilder("Page ").append(this.pageIndex + 1).append(" of ").append(this.pageCount).toString());
    return h.m_2.a;
  }
}
