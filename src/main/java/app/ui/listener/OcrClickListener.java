/*
 * Handles the OCR button in the PDF viewer. It logs the click, then runs OpenPdfAction through
 * AppUtils.performAction for premium users. Everyone else is sent to SubscriptionActivity.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import app.color.format.AppUtils;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.SubscriptionActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OcrClickListener implements View.OnClickListener {
    public final PdfViewerActivity activity;

    public OcrClickListener(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        PdfViewerActivity pdfViewerActivity = this.activity;
        int i = PdfViewerActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(pdfViewerActivity, "this$0");
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        // A Timber tag applies only to the next log call on this thread, here the info line.
        logger.tag("PDFViewerActivity");
        logger.i("PDF OCR Clicked");
        // Premium status is read from the view model on every click rather than kept here.
        boolean subscribed = pdfViewerActivity.getViewModel().isPremium();
        if (subscribed) {
            AppUtils.performAction(pdfViewerActivity, new OpenPdfAction(pdfViewerActivity));
        } else {
            pdfViewerActivity.startActivity(new Intent(pdfViewerActivity, SubscriptionActivity.class));
        }
    }
}
