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
 * Prepares the progress view for pageCount pages. The bar maximum becomes pageCount and the
 * description is reset to page 0.
 */
public final class ProgressMaxAction extends i_2 implements l_2 {
    public final int pageCount;
    public final View rootView;

    public ProgressMaxAction(View view, int i) {
        super(1);
        this.rootView = view;
        this.pageCount = i;
    }

    @Override
    public Object i(Object obj) {
        h_2.f((PdfViewerActivity) obj, "it");
        ((ProgressBar) this.rootView.findViewById(R.id.progressBar)).setMax(this.pageCount);
        ((TextView) this.rootView.findViewById(R.id.tvDescription)).setText(h_2.l("Page 0 of ", Integer.valueOf(this.pageCount)));
        return m_2.a;
    }
}
