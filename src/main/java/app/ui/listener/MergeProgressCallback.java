/*
 * Updates a progress dialog for one step and is invoked with the merge activity as its argument.
 * It sets the bar to the stored progress value and writes a one-based page label out of the stored
 * total.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MergeProgressCallback extends Lambda implements Function1 {
    public final View view;
    /**
     * Zero-based step index. The bar receives it as is, while the label shows it plus one.
     */
    public final int progress;
    public final int total;

    public MergeProgressCallback(View view, int progress, int total) {
        super(1);
        this.view = view;
        this.progress = progress;
        this.total = total;
    }
    @Override
    public Object invoke(Object o) {
        // The argument is only cast and null-checked, and the UI work uses the stored view.
        // Example: progress 0 with total 5 sets the bar to 0 and shows "Page 1 of 5".
        Intrinsics.checkNotNullParameter((MergeFilesActivity) o, "it");
        ((ProgressBar) this.view.findViewById(R.id.progressBar)).setProgress(this.progress);
        ((TextView) this.view.findViewById(R.id.tvDescription)).setText("Page "
                + (this.progress + 1)
                + " of "
                + this.total
        );
        return Unit.INSTANCE;
    }
}
