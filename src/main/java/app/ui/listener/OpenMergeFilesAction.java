/*
 * Zero-argument Kotlin function that starts MergeFilesActivity from the PdfViewerActivity it
 * holds, using an explicit Intent with no extras, and returns Unit.
 */
package app.ui.listener;

import android.content.Intent;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

public final class OpenMergeFilesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PdfViewerActivity activity;

    public OpenMergeFilesAction(PdfViewerActivity pdfViewerActivity) {
        super(0);
        this.activity = pdfViewerActivity;
    }

    @Override
    public Object invoke() {
        PdfViewerActivity pdfViewerActivity = this.activity;
        // The viewer is not finished here, so it stays beneath the merge screen.
        pdfViewerActivity.startActivity(new Intent(pdfViewerActivity, MergeFilesActivity.class));
        return kotlin.Unit.INSTANCE;
    }
}
