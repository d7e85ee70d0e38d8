/*
 * Updates the progress dialog after one page: it sets the bar to the page index and shows a
 * one-based page label.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageProgressAction extends Lambda implements Function1 {

    /**
     * Zero-based page index; the label adds one, so progress 0 with total 5 shows Page 1 of 5.
     */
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
    public Object invoke(Object obj) {
        // The argument is only cast and checked; the views come from rootView.
        Intrinsics.checkNotNullParameter((PdfViewerActivity) obj, "it");
        ((ProgressBar) this.rootView.findViewById(R.id.progressBar)).setProgress(this.progress);
        ((TextView) this.rootView.findViewById(R.id.tvDescription)).setText(new StringBuilder("Page ").append(this.progress + 1).append(" of ").append(this.total).toString());
        return Unit.INSTANCE;
    }
}
