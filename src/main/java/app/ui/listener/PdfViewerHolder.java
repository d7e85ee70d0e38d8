package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

/**
 * Holds a PdfViewerActivity reference and has no behavior of its own.
 */
public final class PdfViewerHolder {
    public final PdfViewerActivity activity;

    public PdfViewerHolder(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }
}
