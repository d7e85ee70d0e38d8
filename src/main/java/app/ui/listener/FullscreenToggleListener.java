/*
 * Click handler that toggles PdfViewerActivity between a fullscreen state and a normal one, using
 * the toolbar's current visibility as the only record of which state is active. Each click reads
 * that visibility, adds or clears window flag 1024, sets a matching system UI visibility value on
 * the PDFView, and then hides or shows the toolbar, so the next click takes the other branch.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.pdfviewer.PDFView;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

public final class FullscreenToggleListener implements View.OnClickListener {
    public final PdfViewerActivity activity;

    public FullscreenToggleListener(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        PdfViewerActivity pdfViewerActivity = this.activity;
        int i2 = PdfViewerActivity.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfViewerActivity, "this$0");
        ViewGroup toolbar;
        int visibility;
        // Toolbar shown: enter fullscreen and hide it; otherwise leave fullscreen and show it
        if (((Toolbar) pdfViewerActivity.findCachedView(R.id.toolbar)).getVisibility() == 0) {
            pdfViewerActivity.getWindow().addFlags(1024);
            ((PDFView) pdfViewerActivity.findCachedView(R.id.pdfView)).setSystemUiVisibility(4615);
            toolbar = (Toolbar) pdfViewerActivity.findCachedView(R.id.toolbar);
            visibility = 8;
        } else {
            pdfViewerActivity.getWindow().clearFlags(1024);
            ((PDFView) pdfViewerActivity.findCachedView(R.id.pdfView)).setSystemUiVisibility(1536);
            toolbar = (Toolbar) pdfViewerActivity.findCachedView(R.id.toolbar);
            visibility = 0;
        }
        // Visibility is set last because it is the state the next click reads: 8 (View.GONE) marks
        // fullscreen and 0 (View.VISIBLE) marks normal; any other value, such as INVISIBLE, takes
        // the normal branch.
        toolbar.setVisibility(visibility);
    }
}
