package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

/**
 * No-argument action that calls the static PdfViewerActivity.openPdf with the held activity.
 */
public final class ClosePdfAction extends h.r.b.i_2 implements h.r.a.a {
    public final PdfViewerActivity activity;

    public ClosePdfAction(PdfViewerActivity pdfViewerActivity) {
        super(0);
        this.activity = pdfViewerActivity;
    }

    @Override
    public Object a() {
        PdfViewerActivity.openPdf(this.activity);
        return h.m_2.a;
    }
}
