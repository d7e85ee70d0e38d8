/*
 * Shows an app open ad when the app process comes back to the foreground, and loads a new ad when
 * no fresh one is held. The constructor registers the instance for two kinds of events:
 * per-activity callbacks, which track the latest started or resumed activity, and process
 * lifecycle events, whose start event decides whether to show or fetch. The load callback writes
 * the ad and its timestamp, and the expiry check reads them.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.other

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AppOpenAdCallback
import app.viewmodel.FileViewModel
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.tordania.pdfreader.pdfeditor.pdfscanner.ApplicationClass
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AppOpenManager(val myApplication: ApplicationClass) :
    Application.ActivityLifecycleCallbacks,
    LifecycleObserver, KoinComponent {

    @JvmField
    var loadedAd: AppOpenAd? = null
    var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    @JvmField
    var currentActivity: Activity? = null
    /**
     * Epoch milliseconds when the current loadedAd arrived; it stays 0 until the first successful
     * load.
     */
    var loadTime: Long = 0
    /**
     * Resolved from Koin on the first read of value; SYNCHRONIZED lets concurrent first reads
     * share one instance.
     */
    val fileViewModel: Lazy<FileViewModel> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun fetchAd() {
        if (isAdAvailable()) {
            return
        }

        loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // Only success is overridden, so a failed load leaves loadedAd and loadTime as
                // they were.
                loadedAd = ad
                loadTime = Date().time
            }
        }

        var appOpenAd = myApplication.getString(R.string.app_open_ad)

        val request = AdRequest.Builder().build()
        // The !! holds because loadCallback was assigned just above.
        AppOpenAd.load(myApplication, appOpenAd, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!)
    }

    // A loaded ad is only used within four hours of loading.
    fun isAdAvailable(): Boolean {
        return if (loadedAd != null) {
            // Example: an ad loaded 14,340,000 ms ago is under 14,400,000 and is available; at
            // 14,400,000 ms it is not.
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            dateDifference < numMilliSecondsPerHour * 4
        } else {
            false
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        CoroutineScope(Dispatchers.Main).launch {
            // The delay gives the activity callbacks time to set currentActivity before it is
            // read.
            delay(500)
            if (!fileViewModel.value.isAvailable()) {
                // Skips the ads SDK's own AdActivity, so an ad is never shown over an ad.
                if (currentActivity != null && currentActivity!!.javaClass != AdActivity::class.java) {
                    if (!isShowingAd && isAdAvailable()) {
                        loadedAd?.fullScreenContentCallback = AppOpenAdCallback(this@AppOpenManager)
                        currentActivity?.let { loadedAd?.show(it) }
                    } else {
                        // Reached both while an ad is showing and when no fresh ad exists; fetchAd
                        // returns early if one is still fresh.
                        fetchAd()
                    }
                    Log.i("onStartOf", "Checked on start.....")
                }
            }

        }
    }

    @JvmField
    var isShowingAd: Boolean = false
}
