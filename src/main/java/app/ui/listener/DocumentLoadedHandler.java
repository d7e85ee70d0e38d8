/*
 * One-argument callback that receives a loaded PdfDocument and asks the viewer screen to import it
 * as images. It hands over a PdfImportDefaultHandler, which later receives the resulting Uri list,
 * and returns Unit.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;
import com.shockwave.pdfium.PdfDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DocumentLoadedHandler extends Lambda implements Function1 {
    public final PdfViewerActivity activity;

    public DocumentLoadedHandler(PdfViewerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        // Passing anything other than a PdfDocument throws ClassCastException.
        PdfDocument it = (PdfDocument)p1;
        PdfViewerActivity activity = this.activity;
        PdfImportDefaultHandler handler = new PdfImportDefaultHandler(activity);
        int requestCode = PdfViewerActivity.DEFAULT_VALUE;
        activity.importPdfAsImages(it, handler);
        return Unit.INSTANCE;
    }
}
