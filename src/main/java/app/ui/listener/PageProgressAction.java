package app.ui.listener;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import h.m_2;
import h.r.a.l_2;
import h.r.b.h_2;
import h.r.b.i_2;

/**
 * Takes a zero-based page index. The bar is set to progress and the text shows the page one-based,
 * so progress 0 with total 5 reads "Page 1 of 5".
 */
public final class PageProgressAction extends i_2 implements l_2 {

    public final int progress;

    public final View rootView;

    public final int total;

    public PageProgressAction(View view, int i, int i2) {
        super(1);
        this.rootView = view;
        this.progress = i;
        this.total = i2;
    }

    @Override
    public Object i(Object obj) {
        h_2.f((PdfViewerActivity) obj, "it");
        ((ProgressBar) this.rootView.findViewById(R.id.progressBar)).setProgress(this.progress);
        ((TextView) this.rootView.findViewById(R.id.tvDescription)).setText(new StringBuilder("Page ").append(this.progress + 1).append(" of ").append(this.total).toString());
        return m_2.a;
    }
}
