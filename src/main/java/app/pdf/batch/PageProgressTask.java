/*
 * Runs on the UI thread after each PDF page is handled, and PdfWriteTask posts one instance per
 * page in list order. It updates the dialog's label and bar to the page position. After the last
 * page it dismisses the shared dialog, closes the PdfDocument, marks the result OK, sets
 * MainActivity's refresh flag, sets the repository's loading state and finishes BatchPdfActivity.
 */
package app.pdf.batch;

import android.graphics.pdf.PdfDocument;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.DialogHelper;
import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

public final class PageProgressTask extends Lambda implements Function1 {
    public final TextView pageLabel;
    public final int pageIndex;
    public final BatchPdfActivity activity;
    public final ProgressBar progressBar;
    public final PdfDocument pdfDocument;

    public PageProgressTask(TextView pageLabel, int pageIndex, BatchPdfActivity activity, ProgressBar progressBar, PdfDocument document) {
        super(1);
        this.pageLabel = pageLabel;
        this.pageIndex = pageIndex;
        this.activity = activity;
        this.progressBar = progressBar;
        this.pdfDocument = document;
    }

    @Override
    public Object invoke(Object o) {
        TextView label = this.pageLabel;
        // For pageIndex 0 of three images the label reads "Page 1 of 3"; a null list makes the
        // total print as "null".
        StringBuilder text = (new StringBuilder()).append("Page ").append(this.pageIndex + 1).append(" of ");
        ArrayList<GallaryImage> images = this.activity.galleryImages;
        label.setText(text.append(images == null ? null : Integer.valueOf(images.size())).toString());
        this.progressBar.setProgress(this.pageIndex + 1);
        ArrayList<GallaryImage> list = this.activity.galleryImages;
        // Only the last index finishes the screen; for three images that is pageIndex 2.
        if (list != null && pageIndex == CollectionsKt.getLastIndex(list)) {
            DialogHelper.activity = this.activity;
            DialogHelper helper = DialogHelper.instance;
            if (helper == null) {
                helper = new DialogHelper(null);
                DialogHelper.instance = helper;
            }
            helper.dismiss();
            // Closing is safe at this point because PdfWriteTask writes the file for this same
            // index before posting this task.
            this.pdfDocument.close();
            this.activity.setResult(-1);
            // Static flag on MainActivity, set before this screen finishes.
            MainActivity.shouldRefresh = true;
            this.activity.getViewModel().repository.loadingState.setValue(Boolean.TRUE);
            this.activity.finish();
        }

        return Unit.INSTANCE;
    }
}
