/*
 * Full-screen callback for app-open ads that keeps the manager's state in step with the ad.
 * Showing sets isShowingAd. Dismissal clears the loaded ad and the flag, then fetches a
 * replacement. A failure to show changes nothing.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.tordania.pdfreader.pdfeditor.pdfscanner.other.AppOpenManager;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        // Both fields are reset before fetchAd, so the manager holds no ad and is not marked as
        // showing while the next ad loads.
        AppOpenManager appOpenManager = this.appOpenManager;
        appOpenManager.loadedAd = null;
        appOpenManager.isShowingAd = false;
        appOpenManager.fetchAd();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        this.appOpenManager.isShowingAd = true;
    }
}
