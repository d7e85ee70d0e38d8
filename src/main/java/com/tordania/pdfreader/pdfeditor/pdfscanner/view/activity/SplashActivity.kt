/*
 * Holds the splash screen for a delay, then decides where to go: a one-time subscription screen
 * when showSubscription is set for a non-premium user, a loaded interstitial ad for a non-premium
 * user, or otherwise the main screen. A coroutine started in onCreate runs that check after the
 * delay. onPause cancels the coroutine, and onResume either restarts it or, after a return from
 * the subscription screen, runs the check at once.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ui.listener.SplashAdObserver
import app.ui.listener.SplashObserver
import app.viewmodel.OnboardingViewModel
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.intentFor
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : AppCompatActivity() {

    private val viewModel by viewModel<OnboardingViewModel>()
    /**
     * These are plain public fields that code outside the class can read or set, such as the
     * observers that receive this activity.
     */
    @JvmField
    var isPaused = false
    private var waitJob: Job? = null
    @JvmField
    var interstitialAd: InterstitialAd? = null
    @JvmField
    var showSubscription = false
    private val requestCode = 1
    private var returnedFromSubscription = false

    companion object {
        private const val REQUEST_CODE_INTRO = 0
    }

    /**
     * 8000 ms by default; lowered to 1000 ms in onCreate or to 2000 ms in onResume when there is
     * no active network, and never raised back.
     */
    private var splashDelay = 8000L


    fun checkAndNavigate() {
        if (isPaused)
            return // If the activity is paused, exit without performing any actions.
        if (showSubscription) {
            val hasPremium = viewModel.isPremium()    // Checks if the user has premium access.
            if (!hasPremium) {
                val shouldShowSub =
                    viewModel.repository.tinyDb.getBoolean("show_sub_one_time")

                // The stored flag limits the subscription screen to one showing for as long as the
                // flag stays saved.
                if (!shouldShowSub) {
                    Log.i("subscropen", "Sub scrn opened repository")
                    viewModel.repository.tinyDb.putBoolean(
                        "show_sub_one_time",
                        true
                    )

                    startActivityForResult(
                        Intent(this, SubscriptionActivity::class.java),
                        requestCode
                    )
                    // The check runs again from onResume once the subscription result has arrived.
                    return
                }
            }
        }


        val hasPremium = viewModel.isPremium()    // Checks if the user has premium access.
        if (!hasPremium) {
            // With an ad loaded, the method stops after showing it and does not open the main
            // screen itself.
            interstitialAd?.let {
                it.show(this)
                return
            }
        }

        navigateToMain()
    }

    fun navigateToMain() {
        startActivity(intentFor<MainActivity>())
        finish()
    }


    // Delay the execution of a function for a given amount of time
    private fun waitForAWhile(duration: Long) {
        waitJob = lifecycleScope.launch {
            delay(duration)
            if (!isPaused)
                checkAndNavigate()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // Observers are attached only for non-premium users; premium users move on through the
        // timer alone.
        if (!viewModel.isPremium()) {
            viewModel.repository.deleteResult.observe(this, SplashObserver(this))
            viewModel.repository.updateResult.observe(this, SplashAdObserver(this))
        }

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo

        if (activeNetwork == null) {
            splashDelay = 1000L
        }

        waitForAWhile(splashDelay)


    }

    override fun onPause() {
        super.onPause()
        waitJob?.cancel()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false

        if (returnedFromSubscription) {
            returnedFromSubscription = false
            checkAndNavigate()
            return
        }

        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo

        if (activeNetwork == null) {
            splashDelay = 2000L
        }

        // Only a job cancelled by onPause is restarted, and it gets the full delay again: pausing
        // 5 s into an 8 s wait gives a fresh 8 s. A job that already finished is not restarted.
        if (waitJob?.isCancelled == true) {
            waitForAWhile(splashDelay)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Flag indicating that we've returned from the subscription screen
        returnedFromSubscription = true
        super.onActivityResult(requestCode, resultCode, data)
    }
}
