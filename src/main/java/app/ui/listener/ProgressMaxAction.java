/*
 * Prepares the progress dialog for a run over pageCount pages: it sets the bar's maximum and
 * resets the label to Page 0 of that count.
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

public final class ProgressMaxAction extends Lambda implements Function1 {
    /**
     * Used as both the bar's maximum and the label's total; e.g. 12 shows Page 0 of 12.
     */
    public final int pageCount;
    public final View rootView;

    public ProgressMaxAction(View view, int i) {
        super(1);
        this.rootView = view;
        this.pageCount = i;
    }

    @Override
    public Object invoke(Object obj) {
        // Only cast and checked; the views come from rootView.
        Intrinsics.checkNotNullParameter((PdfViewerActivity) obj, "it");
        ((ProgressBar) this.rootView.findViewById(R.id.progressBar)).setMax(this.pageCount);
        ((TextView) this.rootView.findViewById(R.id.tvDescription)).setText(Intrinsics.stringPlus("Page 0 of ", Integer.valueOf(this.pageCount)));
        return Unit.INSTANCE;
    }
}
