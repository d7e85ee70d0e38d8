/*
 * Drops the viewer's stored interstitial ad and then runs back navigation with the flag set to
 * true. It is a Kotlin function object that takes no arguments.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PdfViewerResetLambda extends Lambda implements Function0 {
    public final PdfViewerActivity activity;

    public PdfViewerResetLambda(PdfViewerActivity pdfViewerActivity) {
        super(0);
        this.activity = pdfViewerActivity;
    }

    @Override
    public Object invoke() {
        PdfViewerActivity pdfViewerActivity = activity;
        // Because the field is nulled first, handleBackNavigation runs with interstitialAd already
        // null.
        pdfViewerActivity.interstitialAd = null;
        pdfViewerActivity.handleBackNavigation(true);
        return Unit.INSTANCE;
    }
}
