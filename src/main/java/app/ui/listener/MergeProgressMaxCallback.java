/*
 * Prepares a progress dialog before stepping starts. It sets the bar's maximum to the stored value
 * and resets the label so the count begins at zero.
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

public final class MergeProgressMaxCallback extends Lambda implements Function1 {
    public final View view;
    public final int max;

    public MergeProgressMaxCallback(View view, int max) {
        super(1);
        this.view = view;
        this.max = max;
    }
    @Override
    public Object invoke(Object o) {
        // The activity argument is only cast and null-checked. Example: max 12 sets the bar's
        // maximum to 12 and the label to "Page 0 of 12".
        Intrinsics.checkNotNullParameter((MergeFilesActivity) o, "it");
        ((ProgressBar) this.view.findViewById(R.id.progressBar)).setMax(this.max);
        ((TextView) this.view.findViewById(R.id.tvDescription)).setText(Intrinsics.stringPlus("Page 0 of ", Integer.valueOf(this.max)));
        return Unit.INSTANCE;
    }
}
