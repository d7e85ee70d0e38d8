/*
 * Binds a loaded NativeAd into the PDF viewer's top native ad view and then makes that view
 * visible. The call-to-action button and the icon are looked up by id on each use, and each is
 * hidden when the ad lacks that asset. The headline and any present assets are registered with the
 * NativeAdView before setNativeAd is called.
 */
package app.ui.listener

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity

class PdfViewerNativeAdListener(val pdfViewerActivity: PdfViewerActivity) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adView: NativeAdView = pdfViewerActivity.findViewById(R.id.nativeAdviewTop)

        adView.headlineView = pdfViewerActivity.findViewById<TextView>(R.id.tvAdTitle)

        (adView.headlineView as TextView).text = nativeAd.headline

        if (nativeAd.callToAction == null) {
            // INVISIBLE keeps the button's space in the layout, while a missing icon below uses
            // GONE.
            adView.findViewById<Button>(R.id.btnAdCallToAction).visibility = View.INVISIBLE
        } else {
            adView.findViewById<Button>(R.id.btnAdCallToAction).visibility = View.VISIBLE
            // Registration looks the button up across the whole activity, while the other lines
            // search inside adView; these match only if the layout holds a single
            // btnAdCallToAction.
            adView.callToActionView = pdfViewerActivity.findViewById<Button>(R.id.btnAdCallToAction)
            adView.findViewById<Button>(R.id.btnAdCallToAction).text = nativeAd.callToAction
        }

        val q = nativeAd
        if (q.icon == null) {
            adView.findViewById<ImageView>(R.id.ivAdIcon).visibility = View.GONE
        } else {
            adView.iconView = pdfViewerActivity.findViewById<ImageView>(R.id.ivAdIcon)
            adView.findViewById<ImageView>(R.id.ivAdIcon).setImageDrawable(
                q.icon?.drawable
            )
            adView.findViewById<ImageView>(R.id.ivAdIcon).visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)

        // Visibility is set last, after the ad has been attached to the view.
        adView.visibility = View.VISIBLE
    }
}
