/*
 * Runs once a PdfDocument has loaded and passes it to importPdfAsImages together with
 * PdfViewerImportWithCheckCallback. That callback sends a non-empty result to launchBatchPdf with
 * its flag set to true and shows an error toast otherwise.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;
import com.shockwave.pdfium.PdfDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PdfDocumentLoadedWithCheckCallback extends Lambda implements Function1 {

    public final PdfViewerActivity activity;

    public PdfDocumentLoadedWithCheckCallback(final PdfViewerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        final PdfDocument pdfDocument = (PdfDocument) o;
        Intrinsics.checkNotNullParameter(pdfDocument, "it");
        final PdfViewerActivity activity = this.activity;
        // Differs from PdfDocumentLoadedCallback only in this callback, which decides where the
        // import result goes.
        final PdfViewerImportWithCheckCallback callback = new PdfViewerImportWithCheckCallback(activity);
        final int default_VALUE = PdfViewerActivity.DEFAULT_VALUE;
        activity.importPdfAsImages(pdfDocument, callback);
        return Unit.INSTANCE;
    }
}
