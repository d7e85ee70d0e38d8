package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Loads an interstitial from a first ad unit; when that fails, the fallback unit is tried once
 * with the same callbacks.
 */
public final class FallbackInterstitialLoadCallback extends InterstitialLoadCallback {
    public final Activity activity;
    public final String fallbackAdUnitId;

    public FallbackInterstitialLoadCallback(Function1<? super InterstitialAd, ?> onLoaded, Function0<?> onClose, Activity activity, String fallbackAdUnitId) {
        super(onLoaded, onClose);
        this.activity = activity;
        this.fallbackAdUnitId = fallbackAdUnitId;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        InterstitialAd.load(activity, fallbackAdUnitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(onLoaded, onClose));
    }
}
