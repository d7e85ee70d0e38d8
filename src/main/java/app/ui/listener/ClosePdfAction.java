/*
 * Zero-argument Kotlin function object that, when invoked, calls the static
 * PdfViewerActivity.openPdf on the activity it was built with and returns Unit.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

public final class ClosePdfAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PdfViewerActivity activity;

    public ClosePdfAction(PdfViewerActivity pdfViewerActivity) {
        super(0);
        this.activity = pdfViewerActivity;
    }

    @Override
    public Object invoke() {
        PdfViewerActivity.openPdf(this.activity);
        return kotlin.Unit.INSTANCE;
    }
}
