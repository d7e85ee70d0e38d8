/*
 * Visibility callback for the PDF viewer: the page-index text view is shown while the watched
 * element is visible and hidden otherwise.
 */
package app.ui.listener;

import android.widget.TextView;

import app.widget.pdf.scroll.VisibilityChangeListener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

public final class PageIndexVisibilityObserver implements VisibilityChangeListener {
    public final PdfViewerActivity activity;

    public PageIndexVisibilityObserver(PdfViewerActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onVisibilityChanged(Boolean isVisible) {
        PdfViewerActivity activity = this.activity;
        int requestCode = PdfViewerActivity.DEFAULT_VALUE;
        // A null argument throws NullPointerException on unboxing; 0 is View.VISIBLE and 8 is
        // View.GONE, so a hidden index takes no layout space.
        boolean visible = isVisible;
        ((TextView) activity.findCachedView(R.id.tvPageIndex)).setVisibility(visible ? 0 : 8);
    }
}
