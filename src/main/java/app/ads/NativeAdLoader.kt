/*
 * Loads one AdMob native ad for the given unit with a default request and default options. The ad
 * reaches onLoaded only while the activity is neither finishing nor destroyed; otherwise it is
 * destroyed at once.
 */
package app.ads

import android.app.Activity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/** Loads one native ad for a screen and hands it over while the screen is still open. */
object NativeAdLoader {
    @JvmStatic
    fun loadAd(activity: Activity, count: Int, adUnitId: String, type: Int, onLoaded: (NativeAd) -> Unit) {
        AdLoader.Builder(activity, adUnitId)
            .forNativeAd { ad ->
                if (activity.isFinishing || activity.isDestroyed) ad.destroy() else onLoaded(ad)
            }
            .withAdListener(object : com.google.android.gms.ads.AdListener() {
                // A failed load does nothing, so onLoaded never runs for it.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {}
            })
            .withNativeAdOptions(NativeAdOptions.Builder().build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
