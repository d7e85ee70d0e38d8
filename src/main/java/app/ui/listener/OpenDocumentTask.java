/*
 * Loads the viewer activity's current PDF for batch processing. A file with a stored id goes
 * straight to the batch screen by id and name. Otherwise the file on disk is opened with Pdfium
 * using the activity's password, and its pages are imported as images, with ImportedUrisCallback
 * receiving the resulting URIs. A missing file produces a short toast.
 */
package app.ui.listener;

import android.content.Intent;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import app.translate.PdfFile;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;

/**
 * Convenience class for loading a document in the {@link PdfViewerActivity}.
 */
public final class OpenDocumentTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

  public final PdfViewerActivity activity;

  public OpenDocumentTask(PdfViewerActivity activity) {
    super(0);
    this.activity = activity;
  }

  @Override
  public Object invoke() {
    PdfViewerActivity this$0 = this.activity;
    PdfViewerActivity this_$this$run = this$0;
    PdfFile pdfFile = this_$this$run.pdfFile;
    // With no current file the task does nothing and returns Unit.
    if (pdfFile != null) {
      // Only a positive id counts as stored; an id of 0 or below falls through to opening the
      // path.
      if (pdfFile.fileId > 0) {
        Intent intent = new Intent();
        intent.putExtra("file_id", pdfFile.fileId);
        intent.putExtra("file_name", pdfFile.name);
        PdfViewerActivity.launchBatchPdfDefault(this_$this$run, intent, false, 2);
      } else {
        try {
          File file = new File(pdfFile.path);
          if (file.exists()) {
            PdfiumCore readyPdfiumCore = new PdfiumCore(this_$this$run);
            // 268435456 is ParcelFileDescriptor.MODE_READ_ONLY, so the file is opened for reading
            // only.
            int i2 = 268435456;
            ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file, i2);
            PdfDocument pdfDocument;
            try {
              pdfDocument = readyPdfiumCore.newDocument(fileDescriptor, this_$this$run.password);
            } catch (Exception e) {
              // If Pdfium cannot build the document, the descriptor is closed here before the
              // exception is rethrown.
              fileDescriptor.close();
              throw e;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pdfDocument, "pdfDocument");
            this_$this$run.importPdfAsImages(pdfDocument, new ImportedUrisCallback(this_$this$run));
          } else {
            PdfViewerActivity pdfViewerActivity = this_$this$run;
            String s = this_$this$run.getString(R.string.file_does_not_exist);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.file_does_not_exist)");
            int duration = 0;
            final PdfViewerActivity target = pdfViewerActivity;
            final Toast toast = Toast.makeText(target, s, duration);
            toast.show();
            kotlin.jvm.internal.Intrinsics.checkNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
          }
        } catch (Exception e) {
        }
      }
    }
    return kotlin.Unit.INSTANCE;
  }
}
