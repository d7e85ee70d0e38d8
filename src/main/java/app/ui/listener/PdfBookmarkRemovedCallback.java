/*
 * Callback for the PDF viewer that shows a short toast with the removed_bookmark string on the
 * viewer activity, whatever Boolean it receives; unlike the files-screen variant, it refreshes no
 * list.
 */
package app.ui.listener;

import android.widget.Toast;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

public final class PdfBookmarkRemovedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final PdfViewerActivity activity;

  public PdfBookmarkRemovedCallback(PdfViewerActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object obj) {
    Boolean it = (Boolean) obj;
    // Unboxing throws NullPointerException on a null argument; the value itself does not change
    // the outcome.
    it.booleanValue();
    PdfViewerActivity pdfViewerActivity = this.activity;
    String text = pdfViewerActivity.getString(R.string.removed_bookmark);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.removed_bookmark)");
    final PdfViewerActivity target = pdfViewerActivity;


    // 0 is Toast.LENGTH_SHORT.
    int duration = 0;
    final Toast toast = Toast.makeText(target, text, duration);
    toast.show();
    kotlin.jvm.internal.Intrinsics.checkNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
    return kotlin.Unit.INSTANCE;
  }
}
