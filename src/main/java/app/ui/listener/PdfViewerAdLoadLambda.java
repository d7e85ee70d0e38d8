/*
 * Stores the InterstitialAd it is invoked with in the viewer activity's interstitialAd field,
 * replacing any earlier one. A null argument leaves the field null.
 */
package app.ui.listener;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PdfViewerAdLoadLambda extends Lambda implements Function1 {
    public final PdfViewerActivity activity;

    public PdfViewerAdLoadLambda(PdfViewerActivity pdfViewerActivity) {
        super(1);
        this.activity = pdfViewerActivity;
    }

    @Override
    public Object invoke(Object o) {
        InterstitialAd interstitialAd = (InterstitialAd) o;
        activity.interstitialAd = interstitialAd;
        return Unit.INSTANCE;
    }
}
