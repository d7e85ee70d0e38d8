/*
 * Builds the page list from one of two sources, chosen by "file_id": a stored scan's pages loaded
 * through ImagesViewModel, or the paths in "uri_list". The pager shows the pages through
 * GalleryAdapter, whose checkbox callback keeps selectedImages in step with the checked pages.
 * Extract text starts DocumentLanguageActivity for a result, and a RESULT_OK reply closes this
 * screen too.
 */
package me.pqpo.smartcropperlib.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import app.color.format.AppUtils
import app.crop.adapter.GalleryAdapter
import app.pdf.batch.ExtractTextPageListener
import app.ui.listener.LocaleBaseActivity
import app.viewmodel.ImagesViewModel
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File

/**
 * Extract text: a document's pages (a saved scan by "file_id", or a PDF's pages in "uri_list") in a
 * pager with checkboxes; the checked pages go to DocumentLanguageActivity, which recognises them.
 */
class ExtractTextActivity : LocaleBaseActivity(), View.OnClickListener {

    private val viewModel: ImagesViewModel by viewModel()
    @JvmField
    var pagerAdapter: GalleryAdapter? = null
    @JvmField
    var pageNumberView: TextView? = null
    private val images = ArrayList<GallaryImage>()
    private val selectedImages = ArrayList<GallaryImage>()
    private val requestCode = 1
    /**
     * -1 marks the "uri_list" case; onBackPressed uses it to decide whether the pages are deleted.
     */
    private var fileId = -1L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_document_translation)
        val viewPager = findViewById<ViewPager2>(R.id.viewPager)
        val titleView = findViewById<TextView>(R.id.tvTitle)
        pageNumberView = findViewById(R.id.tvPageNo)
        findViewById<View>(R.id.btnBack).setOnClickListener(this)
        findViewById<View>(R.id.btnExtractText).setOnClickListener(this)
        viewPager.registerOnPageChangeCallback(ExtractTextPageListener(this))
        // The adapter gets the repository's isTrnsTutrl flag and a callback that sets it to true.
        // The checkbox callback adds a page when it is checked and removes it when it is
        // unchecked.
        pagerAdapter = GalleryAdapter(viewModel.repository.isTrnsTutrl, { viewModel.repository.isTrnsTutrl = true }, {},
            { isChecked, page -> if (isChecked) selectedImages.add(page) else selectedImages.remove(page) }, false)
        viewPager.adapter = pagerAdapter
        fileId = intent?.getLongExtra("file_id", -1L) ?: -1L
        if (fileId != -1L) {
            titleView.text = intent?.getStringExtra("file_name") ?: ""
            // Stored pages keep both the original and the edited path and are marked
            // imageSavedInDb. A null result adds no pages but still calls showPages.
            viewModel.loadImages(fileId) { stored ->
                stored?.forEach { images.add(GallaryImage(it.origionalImagePath, "", it.editedImagePath).apply { imageSavedInDb = true }) }
                showPages()
            }
        } else {
            titleView.text = AppUtils.generateFileName(this)
            // The extra is read as a Parcelable list and cast to a String list. Each element is
            // used as a file path, and the path's last segment becomes the page name.
            @Suppress("UNCHECKED_CAST")
            (intent?.getParcelableArrayListExtra<Parcelable>("uri_list") as ArrayList<String>?)?.forEach {
                images.add(GallaryImage(it, File(it).name))
            }
            showPages()
        }
    }

    private fun showPages() {
        pagerAdapter?.setImages(images)
        // The counter starts at page 1 of the total page count.
        pageNumberView?.text = "Page 1 of ${images.size}"
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnBack -> onBackPressed()
            R.id.btnExtractText -> if (selectedImages.isEmpty()) {
                Toast.makeText(this, "Please select page to extract text!", Toast.LENGTH_SHORT).show()
            } else {
                val intent = Intent(this, DocumentLanguageActivity::class.java)
                // The selection is sent as a copy, and the full page list goes as "totallPages".
                intent.putExtra("selectedPages", ArrayList(selectedImages))
                intent.putExtra("totallPages", images)
                startActivityForResult(intent, requestCode)
            }
        }
    }

    /** The pages of a PDF that was not saved as a scan are this screen's own copies: they go with it. */
    override fun onBackPressed() {
        if (fileId == -1L) {
            images.forEach { File(it.origionalPath ?: "").delete() }
        }
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, such as the user backing out, keeps this screen open with its
        // selection.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }
}
