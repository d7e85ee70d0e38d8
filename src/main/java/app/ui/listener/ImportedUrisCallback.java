/*
 * Receives the list of URIs that a PDF import produces. It either reports failure with a short
 * toast or hands the list to the viewer's batch screen through an Intent extra named uri_list.
 */
package app.ui.listener;

import android.content.Intent;
import android.widget.Toast;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import java.util.ArrayList;

/**
 * Simple callback handler for pdf uris imported.
 */
public final class ImportedUrisCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final PdfViewerActivity activity;

  public ImportedUrisCallback(PdfViewerActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object obj) {
    final ArrayList list = (ArrayList) obj;
    // A null list and an empty list both count as a failed import; a list with one or more entries
    // goes on.
    if (list == null || list.size() <= 0) {
      PdfViewerActivity pdfViewerActivity = this.activity;
      String s = pdfViewerActivity.getString(R.string.error_in_importing);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.error_in_importing)");
      final PdfViewerActivity target = pdfViewerActivity;
      final Toast toast = Toast.makeText(target, s, 0);
      toast.show();
      kotlin.jvm.internal.Intrinsics.checkNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
    } else {
      Intent intent = new Intent();
      // ArrayList is Serializable, so putExtra stores the whole list as one serializable extra
      // under uri_list.
      intent.putExtra("uri_list", list);
      PdfViewerActivity.launchBatchPdfDefault(this.activity, intent, false, 2);
    }
    return kotlin.Unit.INSTANCE;
  }
}
