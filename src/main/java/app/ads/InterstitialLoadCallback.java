/*
 * Load callback for interstitial ads. On success it attaches an AdCloseCallback that carries the
 * close action, then hands the ad to onLoaded. A failed load is only logged, so neither action
 * runs.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Function1<InterstitialAd, Unit> onLoaded;

    public final Function0<Unit> onClose;

    @SuppressWarnings("unchecked")
    public InterstitialLoadCallback(Function1<? super InterstitialAd, ?> function1, Function0<?> function0) {
        // The unchecked casts accept lambdas with any return type. Their results are never read,
        // because both are only invoked for their effect.
        this.onLoaded = (Function1<InterstitialAd, Unit>) (Function1) function1;
        this.onClose = (Function0<Unit>) function0;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        Log.e("error", loadAdError.toString());
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public void onAdLoaded(InterstitialAd interstitialAd) {
        InterstitialAd interstitialAd2 = interstitialAd;
        Intrinsics.checkNotNullParameter(interstitialAd2, "interstitialAd");
        // The close callback is attached before onLoaded runs, so if the receiver shows the ad
        // straight away, its dismissal still triggers onClose.
        interstitialAd2.setFullScreenContentCallback(new AdCloseCallback(this.onClose));
        this.onLoaded.invoke(interstitialAd2);
    }
}
