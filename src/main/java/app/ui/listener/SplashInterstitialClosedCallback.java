/*
 * Runs when the splash interstitial is closed. It clears the stored ad so the activity no longer
 * holds one already shown, logs a tagged line, and then moves on to the main screen.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashInterstitialClosedCallback extends Lambda implements Function0 {
    public final SplashActivity activity;
    public SplashInterstitialClosedCallback(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }
    @Override
    public Object invoke() {
        this.activity.interstitialAd = null;
        timber.log.Timber.Forest log = timber.log.Timber.Forest;
        log.tag("Splash_Interstial_Close");
        log.i("Splash interstitial ad closed");
        this.activity.navigateToMain();
        return Unit.INSTANCE;
    }
}
