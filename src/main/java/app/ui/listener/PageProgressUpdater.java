package app.ui.listener;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;

/**
 * Prepares progress before any page is done. The bar's max becomes pageCount, and the text reads
 * "Page 0 of 12" for 12 pages. The argument must be an AllFilesActivity.
 */
public final class PageProgressUpdater extends h.r.b.i_2 implements h.r.a.l_2 {
  public final View view;
  public final int pageCount;

  public PageProgressUpdater(View view, int pageCount) {
    super(1);
    this.view = view;
    this.pageCount = pageCount;
  }

  @Override
  public Object i(Object obj) {
    h.r.b.h_2.f((AllFilesActivity) obj, "it");
    ((ProgressBar) this.view.findViewById(R.id.progressBar)).setMax(this.pageCount);
    ((TextView) this.view.findViewById(R.id.tvDescription)).setText(h.r.b.h_2.l("Page 0 of ", Integer.valueOf(this.pageCount)));
    return h.m_2.a;
  }
}
