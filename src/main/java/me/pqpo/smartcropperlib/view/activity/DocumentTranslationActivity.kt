/*
 * Shows a document's page images in a horizontal pager, lets the user tick pages, and runs ML Kit
 * text recognition on the ticked pages before passing the joined text to TranslationActivity.
 * onCreate fills images either from the view model, when a file_id extra is given, or from file
 * paths in the uri_list extra, then setupViewPager builds the adapter. The adapter's callbacks
 * open a CropFragment or add and remove pages in selectedImages. onClick recognizes every selected
 * page and, once all have reported, starts the translation screen, and a RESULT_OK from it
 * finishes this activity.
 */
package me.pqpo.smartcropperlib.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.viewpager2.widget.ViewPager2
import app.color.format.AppUtils
import app.ui.listener.LocaleBaseActivity
import androidx.viewpager2.widget.MarginPageTransformer
import app.viewmodel.ImagesViewModel
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.TranslationActivity
import app.crop.adapter.GalleryAdapter
import app.crop.ui.CropFragment
import app.pdf.batch.DocumentPageListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

class DocumentTranslationActivity: LocaleBaseActivity(), View.OnClickListener {

    /**
     * Supplies the stored pages for an existing file and the repository flag that records whether
     * the translation tutorial has been shown.
     */
    private val viewModel: ImagesViewModel by viewModel()
    @JvmField
    var pageAdapter: GalleryAdapter? = null
    /**
     * Stays null until one of the onCreate branches builds it, and is passed to the adapter as it
     * stands.
     */
    private var images: ArrayList<GallaryImage>? = null
    private var viewPager: ViewPager2? = null
    private var titleView: TextView? = null
    @JvmField
    var pageNoView: TextView? = null
    private var backButton: ImageView? = null
    private var progressBar: ProgressBar? = null
    private var extractTextButton: LinearLayout? = null
    private val requestCode = 1

    var fileName = ""

    /**
     * -1 marks a new document built from the uri_list extra, and any other value marks a document
     * stored under that id; onCreate and onBackPressed both branch on this.
     */
    private var fileId = -1L
    /**
     * Only the adapter's selection callback changes this list, and the extract-text click reads
     * it.
     */
    val selectedImages = ArrayList<GallaryImage>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_document_translation)
        progressBar = findViewById(R.id.progressBar)
        viewPager = findViewById(R.id.viewPager)
        backButton = findViewById(R.id.btnBack)
        titleView = findViewById(R.id.tvTitle)
        pageNoView = findViewById(R.id.tvPageNo)
        extractTextButton = findViewById(R.id.btnExtractText)

        titleView?.setOnClickListener(this)
        backButton?.setOnClickListener(this)
        extractTextButton?.setOnClickListener(this)
        viewPager?.registerOnPageChangeCallback(DocumentPageListener(this))

        fileId = intent?.getLongExtra(
            "file_id",
            -1
        ) ?: -1
        // An existing file gets its pages through the view model callback, so its title and pager
        // are set up only once that callback delivers a non-null list.
        if (fileId != -1L) {
            viewModel.loadImages(fileId) { tblImages ->
                tblImages?.let {
                    // Each stored row becomes a gallery image that keeps both its original and its
                    // edited path, with an empty second argument.
                    images = ArrayList<GallaryImage>()
                    tblImages.forEach { image ->
                        val galleryImage = GallaryImage(
                            image.origionalImagePath, "", editedPath = image.editedImagePath
                        )
                        images?.add(galleryImage)
                    }
                    fileName = intent?.getStringExtra(
                        "file_name"
                    ) ?: ""
                    titleView?.text = fileName
                    setupViewPager()
                }
            }
        } else {
            // Each entry is used as a file path, and File(path).name gives the name stored with
            // the page.
            val imageList =
                intent?.getParcelableArrayListExtra<Parcelable>("uri_list") as ArrayList<String>?
            imageList?.let {
                images = ArrayList<GallaryImage>()
                imageList.forEach { imagePath ->
                    val file = File(imagePath)
                    val galleryImage = GallaryImage(
                        imagePath,
                        file.name,
                        null,
                        0L,
                        false
                    )
                    images?.add(galleryImage)
                }
            }
            // A new document has no stored name, so one is generated for the title.
            fileName = AppUtils.generateFileName(this)
            titleView?.text = fileName
            setupViewPager()
        }

        // This reads pageAdapter at this point, which is still null if setupViewPager has not run
        // yet, and then the count shows 0.
        pageNoView?.text = "Page 1 of ${pageAdapter?.itemCount ?: 0}"

    }


    private fun setupViewPager() {
        // onTutorialShown writes true back into the same repository flag that is passed in as the
        // first argument.
        pageAdapter = GalleryAdapter(
            viewModel.repository.isTrnsTutrl, 
            onTutorialShown = {
                viewModel.repository.isTrnsTutrl = true
            }, onImageClick = { galleryImage ->
                supportFragmentManager.commit {
                    replace<CropFragment>(
                        R.id.rootEditPdf, args = Bundle().apply {
                            // Cropping opens the edited copy when there is one and the original
                            // file otherwise, while text recognition always reads the original.
                            putString("file_path", galleryImage.editedPath
                                ?: galleryImage.origionalPath)
                        }
                    )
                    // Adding to the back stack lets back close the crop fragment first, and
                    // onBackPressed checks this stack before deleting files.
                    addToBackStack(null)
                }
            }, translateMode = true, onPageSelectedListener = { isChecked, galleryImage ->
                if (isChecked && galleryImage != null) {
                    // Selection order decides the order of the recognized texts. A page that is
                    // ticked twice is added twice, and an untick removes only its first entry.
                    selectedImages.add(galleryImage)
                } else {
                    selectedImages.remove(galleryImage)
                }
            }
        )
        viewPager?.adapter = pageAdapter
        // A zero margin leaves no gap between pages.
        viewPager?.setPageTransformer(MarginPageTransformer(0))
        pageAdapter?.setImages(images)
    }


    override fun onBackPressed() {
        // When a fragment such as the crop screen is on the back stack, no files are deleted and
        // super.onBackPressed only pops that fragment.
        if (supportFragmentManager.backStackEntryCount > 0) {
        } else {
            //for a new document delete the images that were not saved
            if (fileId == -1L)
                images?.forEach {
                    // Pages flagged as stored in the database keep their files, and for the others
                    // both the edited copy and the original are removed.
                    if(!it.imageSavedInDb) {
                        it.editedPath?.let { filePath ->
                            File(filePath).delete()
                        }
                        File(it.origionalPath).delete()
                    }
                }

        }
        super.onBackPressed()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnExtractText -> {
                val cm = getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager
                val messageText: String
                // Any reported active network counts as connected. No network, or no selected
                // page, leads to the toast at the end of this branch.
                if (cm.activeNetworkInfo != null) {
                    if (selectedImages.size > 0) {
                        // The button is hidden while recognition runs, and onResume or the no-text
                        // case shows it again.
                        extractTextButton?.visibility = View.INVISIBLE
                        progressBar?.visibility = View.VISIBLE
                        val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

                        var detectedTextFromImage = ""
                        // There is one slot per selected page, so results that arrive out of order
                        // still land at their page index. For example, with 3 pages finishing in
                        // the order 2, 0, 1, the text is joined as page 0, then 1, then 2.
                        val pageTexts = arrayOfNulls<String>(selectedImages.size)
                        var pagesDone = 0

                        // Each page is recognized asynchronously from its original file, not its
                        // edited copy. Texts are joined in page order once every callback has run.
                        selectedImages.forEachIndexed { index, selectedImage ->
                            val image: InputImage = InputImage.fromFilePath(this, Uri.fromFile(File(selectedImage.origionalPath)))
                            // opens the translation once every selected page has been recognized
                            val onResult: (String) -> Unit = { text ->
                                pageTexts[index] = text
                                pagesDone++
                                if (pagesDone == pageTexts.size) {
                                    // The recognizer is shared by all pages, so it is closed only
                                    // after the last callback has counted in.
                                    recognizer.close()
                                    // No separator is added because each recognized line already
                                    // ends in a newline, and failed pages contribute empty
                                    // strings.
                                    detectedTextFromImage = pageTexts.joinToString("") { it ?: "" }
                                    // If every page produced no text, the user stays on this
                                    // screen with the button restored.
                                    if (detectedTextFromImage.isNotEmpty()) {
                                        val intent = Intent(this, TranslationActivity::class.java)
                                        intent.putExtra("input_text_for_translate",  detectedTextFromImage)
                                        // This uses requestCode 1, which onActivityResult checks
                                        // before finishing.
                                        startActivityForResult(intent, requestCode)
                                    } else {
                                        Toast.makeText(this, "Text not recognized!", Toast.LENGTH_SHORT).show()
                                        extractTextButton?.visibility = View.VISIBLE
                                        progressBar?.visibility = View.GONE
                                    }
                                }
                            }
                            // Each page has its own buffer, so texts from different pages do not
                            // mix before they are placed in pageTexts.
                            var textFromPage = ""
                            recognizer.process(image)
                                .addOnSuccessListener { visionText ->
                                    for (block in visionText.textBlocks) {
                                        for (line in block.lines) {
                                            if (line.text.isNotEmpty()) {
                                                textFromPage += line.text + "\n"
                                            }
                                        }
                                    }
                                    // A failed page shows a toast and counts as a page with no text.
                                    onResult(textFromPage)
                                }
                                .addOnFailureListener { e ->
                                    showError(e)
                                    // A failure still goes through onResult, so pagesDone reaches
                                    // the page count and the final step runs.
                                    onResult("")
                                }

                        }



                        // Returning here skips the toast below, because the result is reported
                        // from the callbacks instead.
                        return
                    } else {
                        messageText = "Please select page to extract text!"
                    }
                } else {
                    messageText = "Internet not connected!"
                }
                Toast.makeText(this, messageText, Toast.LENGTH_SHORT).show()
            }
            R.id.btnBack -> onBackPressed()
            R.id.rootEditPdf -> pageNoView?.visibility = View.VISIBLE
        }
    }

    private fun showError(exception: Exception) {
        // A null message is turned into the text "null" by the concatenation rather than causing
        // an error.
        Toast.makeText(this, exception.message + "", Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the translation screen closes this activity; any other
        // result leaves the pager open.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This restores the button and hides the progress bar whenever the screen returns,
        // including after the translation screen closes without success.
        extractTextButton?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
    }
}
