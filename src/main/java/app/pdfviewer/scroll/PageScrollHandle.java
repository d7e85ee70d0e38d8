package app.pdfviewer.scroll;

import android.content.Context;

import app.widget.pdf.scroll.VisibilityChangeListener;

/** Shows the page index while the document scrolls and hides it shortly after. */
public class PageScrollHandle {
    private VisibilityChangeListener handler;

    public PageScrollHandle(Context context, boolean inverted) {
    }

    public void setHandler(VisibilityChangeListener handler) {
        this.handler = handler;
    }

    public void setVisible(boolean visible) {
        if (handler != null) {
            handler.onVisibilityChanged(visible);
        }
    }
}
