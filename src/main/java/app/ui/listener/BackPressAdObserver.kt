/*
 * Loads a back-press interstitial ad when an observed Boolean emits true and the device reports an
 * active network. Two ad unit ids come from string resources: the first is requested directly, and
 * the second goes to FallbackInterstitialLoadCallback along with the loaded and closed callbacks
 * built around the PDF viewer activity.
 */
package app.ui.listener

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import app.ads.FallbackInterstitialLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity

class BackPressAdObserver(val activity: PdfViewerActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Each true emission starts a new load request, and false emissions do nothing.
        if (value) {
            val interstitialId1 = activity.getString(R.string.pdf_backpress_interstitial_1)
            val interstitialId2 = activity.getString(R.string.pdf_backpress_interstitial_2)

            // Both callbacks are built before the network check, but they are used only if a
            // request is actually sent.
            val onAdLoaded = PdfViewerAdLoadLambda(activity)

            val onAdClosed = PdfViewerResetLambda(activity)

            val cm =
                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork = cm.activeNetworkInfo
            // Any non-null active network counts as connected; with none, the method ends without
            // requesting an ad.
            val isConnected = activeNetwork != null
            if (isConnected) {
                val adRequest = AdRequest.Builder().build()
                // The second ad unit is handed to the callback as a fallback
                InterstitialAd.load(
                    activity,
                    interstitialId1,
                    adRequest,
                    FallbackInterstitialLoadCallback(
                        onAdLoaded,
                        onAdClosed,
                        activity,
                        interstitialId2
                    )
                )
            }
        }
    }
}
