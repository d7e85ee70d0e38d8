/*
 * Lets the user pick a document language, then runs ML Kit Latin text recognition on the selected
 * page images and passes the combined text to RecognizeTextActivity. onCreate reads the page list
 * from the intent and may preload an interstitial ad. When that ad is closed, recognition starts.
 * The proceed button needs a network, and it either shows the loaded ad or starts recognition
 * directly. When the result screen returns RESULT_OK, this screen also finishes with RESULT_OK.
 */
package me.pqpo.smartcropperlib.view.activity

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import app.ads.InterstitialLoadCallback
import app.crop.adapter.LanguageSpinnerAdapter
import app.viewmodel.ImagesViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.internal.TextRecognizerImpl
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import com.tordania.pdfreader.pdfeditor.pdfscanner.models.DocumentLanguagesList
import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.File

class DocumentLanguageActivity : AppCompatActivity(), View.OnClickListener {
    var toolbar: Toolbar? = null
    var languageSpinner: AppCompatSpinner? = null
    var proceedButton: AppCompatButton? = null
    var progressBar: ProgressBar? = null
    var selectedPages: ArrayList<GallaryImage>? = null
    /**
     * Set by the load callback. While it is non-null, onClick shows the ad instead of recognizing.
     */
    var interstitialAd: InterstitialAd? = null

    /**
     * Koin view model resolved lazily on first access. Its repository supplies the ad-removal and
     * isMigrating flags.
     */
    private val adManagerLazy: Lazy<ImagesViewModel> = viewModel()

    /**
     * Request code for RecognizeTextActivity, matched again in onActivityResult.
     */
    private val requestCode: Int = 1


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_document_language)
        selectedPages =
            intent?.getSerializableExtra("selectedPages") as java.util.ArrayList<GallaryImage>?
        var totallPages =
            intent?.getSerializableExtra("totallPages") as java.util.ArrayList<GallaryImage>?
        val isAdFree = adManagerLazy.value.repository.isAdsRemoved()
        // The ad loads only when ads are not removed and the repository reports isMigrating.
        // Otherwise interstitialAd stays null and proceeding goes straight to recognition.
        if (!isAdFree && adManagerLazy.value.repository.isMigrating) {
            val adUnitId = getString(R.string.ocr_Interstitial)
            val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null activeNetworkInfo means there is no active network, so no ad request is made.
            if (connectivityManager.activeNetworkInfo != null) {
                InterstitialAd.load(
                    this,
                    adUnitId,
                    AdRequest.Builder().build(),
                    InterstitialLoadCallback(
                        { ad ->
                            interstitialAd = ad
                        },
                        {
                            // the ad was closed: continue with recognition
                            interstitialAd = null
                            // Clearing the field first means a later tap recognizes directly
                            // instead of showing the already used ad again.
                            recognizeTextFromImages()
                        }
                    )
                )
            }
        }

        toolbar = findViewById(R.id.toolbar)
        languageSpinner = findViewById(R.id.spLanguages)
        proceedButton = findViewById(R.id.btnProceedDocument)
        progressBar = findViewById(R.id.progressBar)
        proceedButton?.setOnClickListener(this)
        toolbar?.title = getString(R.string.pdf_extract_text)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
        /**
         * set Language
         * */
        val adapter = LanguageSpinnerAdapter()
        val documentLanguagesList = DocumentLanguagesList()
        // The spinner lists the languages from DocumentLanguagesList. Nothing in this class reads
        // the selection.
        adapter.items = documentLanguagesList.languagesList
        languageSpinner?.adapter = adapter

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnProceedDocument -> {
                val connectivityManager =
                    getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
                // Both the ad path and the direct recognition path require a network. Without one,
                // only a toast is shown.
                if (connectivityManager.activeNetworkInfo != null) {
                    if (interstitialAd != null) {
                        interstitialAd?.show(this)
                    } else {
                        recognizeTextFromImages()
                    }

                } else {
                    val toast = Toast.makeText(this, "Internet not connected!", Toast.LENGTH_SHORT)
                    toast.show()
                }

            }
        }
    }

    fun showErrorToast(e: Exception) {
        val toast = Toast.makeText(this, "${e.message}", Toast.LENGTH_SHORT)
        toast.show()
    }

    /**
     * Joins every non-empty line, block by block, and ends each with a newline. For example, lines
     * "A", "" and "B" give "A\nB\n".
     */
    fun collectTextFromBlocks(result: Text): String {
        var extractedText = ""
        val blocks = result.textBlocks

        for (block in blocks) {
            val lines = synchronized(block) {
                block.lines
            }
            for (line in lines) {

                if (line.text.isNotEmpty()) {
                    extractedText = extractedText + "${line.text}\n"
                }
            }
        }
        return extractedText
    }

    private fun recognizeTextFromImages() {
        try {
            // The spinner replaces the button while work runs. Every failure or empty path calls
            // resetProgressUi to restore the button.
            progressBar?.visibility = View.VISIBLE
            proceedButton?.visibility = View.GONE

            if (!selectedPages.isNullOrEmpty()) {
                val recognizer =
                    com.google.mlkit.vision.text.TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                var collectTextFromOrigional = ""
                val tasks = ArrayList<Task<Text>>()

                // The elvis return exits if selectedPages is null here, although the check above
                // already ruled that out.
                for ((index, image) in (selectedPages ?: return).withIndex()) {
                    val inputImage = InputImage.fromFilePath(this, Uri.fromFile(File(image.origionalPath)))
                    // Each page gets its own asynchronous task. All tasks are kept so the
                    // recognizer can be closed once all of them have finished.
                    tasks += (recognizer as TextRecognizerImpl).process(inputImage)
                        .addOnSuccessListener { result ->
                            collectTextFromOrigional += collectTextFromBlocks(result)
                            // The result screen opens from the success callback of the page at the
                            // last index. It carries whatever text has been gathered by that
                            // moment.
                            if (index == selectedPages?.lastIndex) {
                                if (collectTextFromOrigional.isNotEmpty()) {
                                    val intent = Intent(this, RecognizeTextActivity::class.java)
                                    intent.putExtra("recognizedText", collectTextFromOrigional)
                                    // Started for a result, so onActivityResult can close this
                                    // screen when text handling succeeds.
                                    startActivityForResult(intent, requestCode)
                                } else {
                                    val toast = Toast.makeText(
                                        this,
                                        "Sorry!Text not recognized!",
                                        Toast.LENGTH_SHORT
                                    )
                                    toast.show()
                                    // With no text at all, the button is shown again so the user
                                    // can retry or pick other pages.
                                    resetProgressUi()
                                }
                            }

                        }.addOnFailureListener { e ->
                            showErrorToast(e)
                            // A failure on any page shows its message and restores the button.
                            // Tasks for the other pages keep running.
                            resetProgressUi()
                        }

                }
                // whenAllComplete fires whether tasks succeed or fail, so the recognizer is closed
                // exactly once, after the last task.
                Tasks.whenAllComplete(tasks).addOnCompleteListener { recognizer.close() }
            } else {

                val toast = Toast.makeText(this, "Select page to extract text!", Toast.LENGTH_SHORT)
                toast.show()
                resetProgressUi()

            }
        } catch (e: Exception) {
            // Catches exceptions thrown synchronously, such as InputImage.fromFilePath failing to
            // read a file. Errors reported later arrive through the failure listener.
            Timber.e(e)
            resetProgressUi()
        }
    }

    override fun onBackPressed() {
        // Leaving by back reports RESULT_OK to the caller.
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // The toolbar home arrow goes through onBackPressed, so it also reports RESULT_OK. The
            // method returns true for every item.
            item.itemId == android.R.id.home -> {
                onBackPressed();
            }
        }
        return true;
    }

    private fun resetProgressUi() {
        progressBar?.visibility = View.GONE
        proceedButton?.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from RecognizeTextActivity closes this screen, passing the same result
        // on to the caller.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
