/*
 * Requests the splash interstitial when an observed Boolean emits true and a network is active.
 * The load result goes to InterstitialLoadCallback, which gets one callback for the loaded ad and
 * one for its closing, both built around the splash activity. Without a network, or on a false
 * emission, nothing is requested.
 */
package app.ui.listener

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.ads.InterstitialLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.SplashActivity

class SplashAdObserver(val splashActivity: SplashActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            val interstitialId = splashActivity.getString(R.string.splash_interstitial)
            val cm =
                splashActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetworkInfo
            // Connectivity is judged only by whether the active network is non-null.
            val isConnected = activeNetwork != null
            if (isConnected) {
                InterstitialAd.load(
                    splashActivity,
                    interstitialId,
                    AdRequest.Builder().build(),
                    InterstitialLoadCallback(
                        SplashAdLoadedCallback(splashActivity),
                        SplashInterstitialClosedCallback(splashActivity)
                    )
                )
            }
        }
    }
}
