/*
 * Handles the document translation button in the PDF viewer: it writes one info log line, then
 * hands a ClosePdfAction for the activity to AppUtils.performAction.
 */
package app.ui.listener;

import android.view.View;

import app.color.format.AppUtils;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentTranslateClickListener implements View.OnClickListener {

    public final PdfViewerActivity activity;

    public DocumentTranslateClickListener(final PdfViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final PdfViewerActivity activity = this.activity;
        final int default_VALUE = PdfViewerActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        // Timber's tag applies only to the next log call, so it is set right before the info
        // message.
        logger.tag("PDFViewerActivity");
        logger.i("Document Translation Clicked");
        AppUtils.performAction(activity, new ClosePdfAction(activity));
    }
}
