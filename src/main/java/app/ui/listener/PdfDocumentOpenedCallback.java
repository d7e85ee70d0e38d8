/*
 * Continues once a PDF has been opened on the viewer screen. It asks the activity to import the
 * document's pages as images and passes a PdfImportResultCallback bound to the same activity to
 * receive the resulting list.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;
import com.shockwave.pdfium.PdfDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PdfDocumentOpenedCallback extends Lambda implements Function1 {
    public final PdfViewerActivity activity;
    public PdfDocumentOpenedCallback(PdfViewerActivity pdfViewerActivity) {
        super(1);
        this.activity = pdfViewerActivity;
    }
    @Override
    public Object invoke(Object o) {
        PdfDocument it = (PdfDocument) o;
        // A null document fails here with an exception before any import starts.
        Intrinsics.checkNotNullParameter(it, "it");
        PdfViewerActivity pdfViewerActivity = this.activity;
        PdfImportResultCallback pdfImportResultCallback = new PdfImportResultCallback(pdfViewerActivity);
        int i = PdfViewerActivity.DEFAULT_VALUE;
        pdfViewerActivity.importPdfAsImages(it, pdfImportResultCallback);
        return Unit.INSTANCE;
    }
}
