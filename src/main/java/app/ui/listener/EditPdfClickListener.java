/*
 * Handles the viewer screen's edit action. On click it logs a tagged info line, then passes
 * AppUtils.performAction an OpenDocumentTask bound to the same viewer activity.
 */
package app.ui.listener;

import android.view.View;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import app.color.format.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class EditPdfClickListener implements View.OnClickListener {
    public final PdfViewerActivity activity;
    public EditPdfClickListener(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }
    @Override
    public final void onClick(View v) {
        PdfViewerActivity pdfViewerActivity = this.activity;
        int i = PdfViewerActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(pdfViewerActivity, "this$0");
        // Timber's tag applies only to the next log call, so tag must come right before i.
        timber.log.Timber.Forest log = timber.log.Timber.Forest;
        log.tag("PDFViewerActivity");
        log.i("Edit PDF Clicked");
        AppUtils.performAction(pdfViewerActivity, new OpenDocumentTask(pdfViewerActivity));
    }
}
