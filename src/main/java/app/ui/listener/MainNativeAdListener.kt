/*
 * Fills the main screen's native ad view from a loaded NativeAd, then schedules
 * ShowNavigationRunnable. The headline is always bound. The call to action, body and icon are each
 * shown with their content when present and hidden when absent. Views are assigned to the
 * NativeAdView before setNativeAd is called.
 */
package app.ui.listener

import android.os.Handler
import android.os.RemoteException
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity
import android.util.Log

class MainNativeAdListener(val mainActivity: MainActivity) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adView: NativeAdView = mainActivity.binding.adView

        adView.headlineView = mainActivity.binding.tvAdTitle

        (adView.headlineView as TextView).text = nativeAd.headline

        if (nativeAd.callToAction == null) {
            // INVISIBLE keeps the button's layout space, while a missing body or icon below uses
            // GONE and gives its space up.
            mainActivity.binding.btnAdCallToAction.visibility = View.INVISIBLE
        } else {
            mainActivity.binding.btnAdCallToAction.visibility = View.VISIBLE
            adView.callToActionView =
                mainActivity.binding.btnAdCallToAction
            mainActivity.binding.btnAdCallToAction.text = nativeAd.callToAction
        }

        val q = nativeAd
        // The body text is read through the ad's internal interface; a remote failure yields null
        val body: String? = try {
            // The body is read a second time below for the text, and each read is guarded on its
            // own. If only the second read throws, the body view is shown with null text.
            q.body
        } catch (e: RemoteException) {
            Log.e("", "", e)
            null
        }
        if (body == null) {
            // The body view is only filled here and is never assigned to adView as its body view.
            mainActivity.binding.tvAdBody.visibility = View.GONE
        } else {
            mainActivity.binding.tvAdBody.visibility = View.VISIBLE
            mainActivity.binding.tvAdBody.text = try {
                q.body
            } catch (e: RemoteException) {
                Log.e("", "", e)
                null
            }
        }
        if (q.icon == null) {
            mainActivity.binding.ivAdIcon.visibility = View.GONE
        } else {
            adView.iconView = mainActivity.binding.ivAdIcon
            mainActivity.binding.ivAdIcon.setImageDrawable(
                q.icon?.drawable
            )
            mainActivity.binding.ivAdIcon.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)

        // Handler() binds to the calling thread's looper; navigation appears 300 ms after the ad
        // is attached.
        Handler().postDelayed(
            ShowNavigationRunnable(mainActivity),
            300
        )
    }
}
