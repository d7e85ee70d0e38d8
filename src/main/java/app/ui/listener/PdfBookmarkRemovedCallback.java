package app.ui.listener;

import android.widget.Toast;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

/**
 * Shows the removed-bookmark toast (duration 0, short) whatever the Boolean's value. Unlike
 * MyFilesBookmarkRemovedCallback, it refreshes no list. A null argument throws on unboxing.
 */
public final class PdfBookmarkRemovedCallback extends h.r.b.i_2 implements h.r.a.l_2 {
  public final PdfViewerActivity activity;

  public PdfBookmarkRemovedCallback(PdfViewerActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object i(Object obj) {
    Boolean it = (Boolean) obj;
    it.booleanValue();
    PdfViewerActivity pdfViewerActivity = this.activity;
    String text = pdfViewerActivity.getString(R.string.removed_bookmark);
    h.r.b.h_2.e(text, "getString(R.string.removed_bookmark)");
    final PdfViewerActivity target = pdfViewerActivity;


    int duration = 0;
    final Toast toast = Toast.makeText(target, text, duration);
    toast.show();
    h.r.b.h_2.b(toast, "Toast\n        .makeText(\u2026         show()\n        }");
    return h.m_2.a;
  }
}
