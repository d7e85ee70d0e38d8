/*
 * An Android screen that translates text typed into an edit box between two selectable languages
 * and shows the result with copy and share actions. A click on the translate button either shows a
 * loaded interstitial ad, whose dismissal lambda then starts the translation, or calls
 * translateText directly. translateText checks the input and the network, cleans the text, swaps
 * the button for a progress bar and hands a request to the view model. TranslationCallback then
 * restores the button and shows either the joined results or a toast. Language codes come back
 * from LanguagesActivity through onActivityResult, and every view lookup goes through
 * findViewCached.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.ads.ClipboardHolder
import app.ads.DriveFilesCallback
import app.ads.InterstitialLoadCallback
import app.color.format.AppUtils
import app.translate.TranslationRequest
import app.translate.TranslationResult
import app.ui.listener.LocaleAwareActivity
import app.ui.listener.ScrollToTopRunnable
import app.viewmodel.TranslationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern

class TranslationActivity : LocaleAwareActivity(), View.OnClickListener {

    /**
     * View id to view, filled lazily by findViewCached; ids with no matching view are never
     * stored.
     */
    private val viewCache = mutableMapOf<Int, View>()

    private val translateViewModel: TranslationViewModel by viewModel()
    /**
     * Request codes let onActivityResult tell which language button started LanguagesActivity.
     */
    private val destRequestCode = 102
    private val sourceRequestCode = 101
    private var sourceLanCode = "en"
    private var destLanCode = "es"

    /**
     * Null until an ad loads and again after it is dismissed; onClick uses this to choose between
     * showing the ad and translating directly.
     */
    private var interstitialAd: InterstitialAd? = null

    inner class TranslationCallback : DriveFilesCallback {
        override fun onFilesLoaded(translationsList: List<TranslationResult>?) {
            // Runs before the try so the translate button comes back even when parsing the results
            // throws.
            resetTranslateButton()

            try {
                var result = ""
                // A null list throws here; the catch below only prints it, so the result panel
                // stays hidden.
                for (translation in translationsList!!) {
                    result += "${translation.translatedText}\n"
                }

                // One result with empty translatedText joins to just "\n", which counts as no
                // result.
                if (result.isEmpty() || result == "\n") {
                    Toast.makeText(
                        this@TranslationActivity,
                        "Sorry!No result found!",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Posting queues the scroll until after this callback returns, so it runs
                    // after the new text is set below.
                    findViewCached<ScrollView>(R.id.svTop)!!.post(
                        ScrollToTopRunnable(
                            this@TranslationActivity
                        )
                    )
                    findViewCached<ConstraintLayout>(R.id.clBottom)!!.visibility = View.VISIBLE
                    findViewCached<TextView>(R.id.outputText)!!.text = "$result\n"
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * A matching source and target code overrides the message from the request with a fixed
         * hint.
         */
        override fun onError(errorMessage: String) {
            resetTranslateButton()
            findViewCached<ConstraintLayout>(R.id.clBottom)!!.visibility = View.GONE

            Toast.makeText(
                this@TranslationActivity,
                if (sourceLanCode == destLanCode) "Source and target languages should not be same" else errorMessage,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun resetTranslateButton() {
        findViewCached<AppCompatButton>(R.id.btnTranslate)!!.visibility = View.VISIBLE
        findViewCached<ProgressBar>(R.id.progressBar)!!.visibility = View.INVISIBLE
    }

    private fun translateText(str: String) {
        // The emptiness check reads the edit box itself, not str; all callers pass that same box's
        // text.
        val normalText = findViewCached<EditText>(R.id.etText)!!.text

        if (normalText.isNullOrEmpty()) {
            Toast.makeText(this, "Enter text for translate!", Toast.LENGTH_SHORT).show()
            return
        }

        findViewCached<AppCompatButton>(R.id.btnTranslate)!!.visibility = View.INVISIBLE
        findViewCached<ProgressBar>(R.id.progressBar)!!.visibility = View.VISIBLE
        // Hides any earlier result while the new request is pending.
        findViewCached<ConstraintLayout>(R.id.clBottom)!!.visibility = View.INVISIBLE

        val twUtil = TranslationRequest(
            sourceLanCode,
            destLanCode,
            str,
            true
        )

        try {
            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

            if (connectivityManager.activeNetworkInfo == null) {
                Toast.makeText(
                    this,
                    "Turn on Internet Connection",
                    Toast.LENGTH_SHORT
                ).show()
                resetTranslateButton()
            } else {
                // Drops the characters | ? * # <, then collapses each run of whitespace into one
                // space, e.g. "a?b\n\n c" becomes "ab c".
                val matcher =
                    Pattern.compile("[|?*#<]").matcher(twUtil.text!!)
                val replaceAll = Pattern.compile("\\s+").matcher(matcher.replaceAll("")).replaceAll(" ")

                twUtil.text = replaceAll

                translateViewModel.translate(
                    twUtil,
                    true,
                    false,
                    TranslationCallback()
                )
            }
        } catch (e: Exception) {
            // Failures from the service lookup or the request setup are printed and otherwise
            // swallowed.
            e.printStackTrace()
        }

    }

    override fun onBackPressed() {
        // Reports RESULT_OK to the caller whenever the screen is left by back, including the
        // toolbar home button.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnTranslate -> {
                // With an ad loaded, no translation starts here; it waits for the dismissal lambda
                // given when the ad was loaded.
                interstitialAd?.let { ad ->
                    ad.show(this)
                } ?: run {
                    translateText(findViewCached<EditText>(R.id.etText)!!.text.toString())
                }
            }

            R.id.btnInputLanguage -> {
                val intent = Intent(this, LanguagesActivity::class.java).apply {
                    // The current code goes along so LanguagesActivity receives the active choice;
                    // the reply arrives in onActivityResult under "language_code".
                    putExtra(
                        "selected_language_code",
                        sourceLanCode
                    )
                }
                startActivityForResult(intent, sourceRequestCode)

            }

            R.id.btnOutputLanguage -> {
                val intent = Intent(this, LanguagesActivity::class.java).apply {
                    putExtra(
                        "selected_language_code",
                        destLanCode
                    )
                }
                startActivityForResult(intent, destRequestCode)
            }

            R.id.btnCopy -> {
                // Leaves onClick quietly if the output view cannot be found.
                val text = findViewCached<TextView>(R.id.outputText)?.text ?: return

                // The clipboard manager is fetched once into the shared holder and reused; it
                // comes from applicationContext so the holder does not keep this activity.
                if (ClipboardHolder.clipboardManager == null) {
                    ClipboardHolder.clipboardManager =
                        applicationContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                }

                val clipData = ClipData.newPlainText("Copied Text", text.toString())

                ClipboardHolder.clipboardManager?.setPrimaryClip(clipData)
                Toast.makeText(this, "Copied", Toast.LENGTH_SHORT).show()
            }

            R.id.btnShare -> {
                val text = findViewCached<TextView>(R.id.outputText)?.text ?: return

                AppUtils.shareText(
                    this,
                    text.toString(),
                    "Translated text"
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any findViewCached call, since lookups before the content is set find
        // nothing.
        setContentView(R.layout.activity_translation)

        findViewCached<Toolbar>(R.id.toolbar)?.title = getString(R.string.document_translation)

        setSupportActionBar(findViewCached<Toolbar>(R.id.toolbar))

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
        }

        // Prefills the edit box with text handed over by the starting intent, or leaves it empty.
        findViewCached<EditText>(R.id.etText)!!.setText(intent?.getStringExtra("input_text_for_translate") ?: "")

        findViewCached<ConstraintLayout>(R.id.clBottom)!!.visibility = View.INVISIBLE

        // Labels show the language names for the default codes "en" and "es".
        findViewCached<AppCompatButton>(R.id.btnInputLanguage)!!.text = translateViewModel.getLanguageName(sourceLanCode)
        findViewCached<AppCompatButton>(R.id.btnOutputLanguage)!!.text = translateViewModel.getLanguageName(destLanCode)

        findViewCached<AppCompatButton>(R.id.btnInputLanguage)!!.setOnClickListener(this)
        findViewCached<AppCompatButton>(R.id.btnOutputLanguage)!!.setOnClickListener(this)
        findViewCached<AppCompatButton>(R.id.btnTranslate)!!.setOnClickListener(this)
        findViewCached<MaterialButton>(R.id.btnCopy)!!.setOnClickListener(this)
        findViewCached<MaterialButton>(R.id.btnShare)!!.setOnClickListener(this)

        findViewCached<ConstraintLayout>(R.id.clBottom)!!.requestFocus()

        // load interstitial
        val userPurchase = translateViewModel.repository
        // Ads load only when the repository reports them not removed and is ready.
        if (!userPurchase.isAdsRemoved() && userPurchase.isReady) {
            val adUnitId = getString(R.string.translation_Interstitial)

            val connectivityManager =
                getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // Without an active network no ad is requested, so the translate button then
            // translates directly.
            if (connectivityManager.activeNetworkInfo != null) {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(this, adUnitId, adRequest, InterstitialLoadCallback(
                    { ad ->
                        interstitialAd = ad
                    },
                    // the translation runs once the shown ad is dismissed
                    {
                        // Clearing the ad first makes later clicks translate directly instead of
                        // trying to show the same ad again.
                        interstitialAd = null
                        translateText(findViewCached<EditText>(R.id.etText)!!.text.toString())
                    }
                ))
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == sourceRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A reply without "language_code" keeps the previous code.
                sourceLanCode = data.getStringExtra("language_code") ?: sourceLanCode
                // Changing the source only relabels the button; no new translation starts.
                findViewCached<AppCompatButton>(R.id.btnInputLanguage)!!.text = translateViewModel.getLanguageName(sourceLanCode)
            }
        } else if (requestCode == destRequestCode) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                destLanCode = data.getStringExtra("language_code") ?: destLanCode
                findViewCached<AppCompatButton>(R.id.btnOutputLanguage)!!.text = translateViewModel.getLanguageName(destLanCode)

                // Picking a target language retranslates the current text at once; empty input
                // only shows the "Enter text" toast.
                translateText(findViewCached<EditText>(R.id.etText)!!.text.toString())
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }

        // Every item is reported as handled, including ones this method does nothing for.
        return true
    }

    fun <T : View> findViewCached(id: Int): T? {
        // A missing view returns null from the whole function without caching; a view of another
        // type is cached but yields null through the safe cast, e.g. asking for a TextView where
        // the layout has a ProgressBar.
        return viewCache.getOrPut(id) { findViewById<View?>(id) ?: return null } as? T
    }
}
