/*
 * Receives a loaded interstitial ad on the splash screen. The ad is stored on the activity first,
 * so checkAndNavigate can see it. Navigation is checked at once only when the screen is not
 * paused. While paused, the ad is only stored.
 */
package app.ui.listener;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashAdLoadedCallback extends Lambda implements Function1 {
    public final SplashActivity activity;
    public SplashAdLoadedCallback(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }
    @Override
    public Object invoke(Object o) {
        InterstitialAd interstitialAd = (InterstitialAd) o;
        Intrinsics.checkNotNullParameter(interstitialAd, "it");
        SplashActivity splashActivity = this.activity;
        splashActivity.interstitialAd = interstitialAd;
        if (!splashActivity.isPaused) {
            splashActivity.checkAndNavigate();
        }
        return Unit.INSTANCE;
    }
}
