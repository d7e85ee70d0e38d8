/*
 * Takes a PdfDocument opened for the viewer and starts the activity's importPdfAsImages with it. A
 * PdfViewerImportCallback is passed along and later receives the resulting list.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;
import com.shockwave.pdfium.PdfDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PdfViewerDocumentCallback extends Lambda implements Function1 {
    public final PdfViewerActivity activity;

    public PdfViewerDocumentCallback(PdfViewerActivity pdfViewerActivity) {
        super(1);
        this.activity = pdfViewerActivity;
    }

    @Override
    public Object invoke(Object result) {
        // The cast throws ClassCastException for any result other than a PdfDocument.
        PdfDocument document = (PdfDocument)result;
        PdfViewerActivity pdfViewerActivity = this.activity;
        PdfViewerImportCallback callback = new PdfViewerImportCallback(pdfViewerActivity);
        int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
        pdfViewerActivity.importPdfAsImages(document, callback);
        return Unit.INSTANCE;
    }
}
