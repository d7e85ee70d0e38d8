/*
 * Runs the multi-page scan editor: a ViewPager2 of page images with crop, filter, signature,
 * add-text, delete and save actions, plus rename and discard dialogs. onCreate takes one of two
 * paths. When a file_id extra is present, it loads an existing file's pages through
 * ImagesViewModel. Otherwise it builds pages from a uri_list of paths. Both paths then call
 * setupPager and setupFilters. galleryImages and cropPointsMap are keyed by the same page index,
 * and every action reads that shared state through viewPager's current item. Edits run either in a
 * CropFragment or BaseFragment placed over the root layout on the back stack, or in
 * SignatureActivity and AddTextActivity, whose OK result refreshes the current page. Saving
 * updates the existing file or inserts a new TblFiles row, after an interstitial ad closes when
 * one has loaded.
 */
package me.pqpo.smartcropperlib.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import com.tordania.pdfreader.pdfeditor.pdfscanner.smartcroppermodule.R as CropperR
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles
import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage
import app.color.format.AppUtils
import app.ads.DialogHelper
import app.ads.InterstitialLoadCallback
import app.ads.NativeAdLoader
import app.showcase.ShowcaseView
import androidx.viewpager2.widget.MarginPageTransformer
import app.ui.listener.LocaleBaseActivity
import app.viewmodel.ImagesViewModel
import com.zomato.photofilters.geometry.Point as CurvePoint
import com.zomato.photofilters.imageprocessors.Filter
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubFilter

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

import org.jetbrains.anko.doAsync
import org.koin.androidx.viewmodel.ext.android.viewModel

import app.pdf.batch.ApplyFilterTask
import app.pdf.batch.BatchPdfPageChangeListener
import app.pdf.batch.PdfCreateTask
import app.pdf.batch.CreatePdfCallback
import app.pdf.batch.PointArrayTypeToken
import app.crop.adapter.CropImageAdapter
import app.crop.adapter.FilterAdapter
import app.ui.files.BaseFragment
import app.crop.ui.CropFragment

import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

/**
 * Implements CoroutineScope by delegating to its own MainScope, so the cancel() call in onDestroy
 * stops coroutines started on this activity. As the View.OnClickListener it routes the title,
 * back, root and bottom buttons through the single onClick method.
 */
class BatchPdfActivity : LocaleBaseActivity(), View.OnClickListener, CoroutineScope {

    /**
     * Plain public field through JvmField. Its currentItem is the page index every action uses to
     * index galleryImages and cropPointsMap, falling back to 0 when the pager is null.
     */
    @JvmField
    var viewPager: ViewPager2? = null
    /**
     * Created in setupPager. Its click callback opens a page in BaseFragment, and setImages is
     * called again whenever the page list shrinks.
     */
    @JvmField
    var pageAdapter: CropImageAdapter? = null

    private var titleView: TextView? = null
    /**
     * Swaps visibility with filterListView: the label is visible exactly when onClick hides the
     * filter strip, and hidden when the strip opens.
     */
    @JvmField
    var pageNoView: TextView? = null
    private var backButton: ImageView? = null
    private var cropButton: AppCompatButton? = null
    private var filterButton: AppCompatButton? = null
    private var signatureButton: AppCompatButton? = null
    private var addTextButton: AppCompatButton? = null
    private var deleteButton: AppCompatButton? = null
    private var savePdfButton: AppCompatButton? = null
    @JvmField
    var filterAdapter: FilterAdapter? = null
    @JvmField
    var galleryImages: ArrayList<GallaryImage>? = null
    private var rootView: ViewGroup? = null
    /**
     * Horizontal strip of filters. It is hidden by tapping the background, by starting crop,
     * signature or add-text, or by tapping the filter button a second time.
     */
    @JvmField
    var filterListView: RecyclerView? = null
    /**
     * Set by the load callback once an ad is ready and set back to null by the dismiss callback.
     * While it is non-null, the save button shows the ad instead of saving directly.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * Name used for the saved file and shown in the title. New scans get a generated name,
     * existing files take it from the file_name extra (empty if absent), and the rename dialog
     * replaces it.
     */
    @JvmField
    var documentName: String = ""
    /**
     * Holds the value documentName had before the most recent confirmed rename.
     */
    @JvmField
    var previousName: String = ""

    /**
     * -1 marks a new scan with no database row yet. Any other value is the id of the file being
     * edited, and that switches back handling, page loading and which save path runs.
     */
    private var fileId = -1L

    /**
     * True between onStart and onStop. It is also set true by the interstitial dismiss callback
     * just before saving, and set false again in onDestroy.
     */
    @JvmField

    var isInForeground = false

    /**
     * Main-thread scope that backs coroutineContext. It is cancelled once, in onDestroy.
     */
    private val coroutineScope = MainScope()
    /**
     * Crop corner points per page, keyed by position in galleryImages rather than by image id.
     * Every removal must therefore shift the higher keys down. A page with no entry hands null
     * points to CropFragment.
     */
    @JvmField
    var cropPointsMap: HashMap<Int, Array<Point?>?> = hashMapOf()
    /**
     * Shared by both SignatureActivity and AddTextActivity, so onActivityResult cannot tell the
     * two apart and refreshes the current page after either.
     */
    private val requestCode: Int = 1
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    val viewModel by viewModel<ImagesViewModel>()

    companion object {
        // Zero-based index of the first page shown. The initial label adds 1, so it reads as page
        // 1.
        const val defaultPageIndex = 0
    }

    /**
     * Back behaves normally when a fragment such as the crop or page view is on the back stack
     * (popping it), or when an existing file is being edited. Only a new scan with no fragment
     * open asks before its pages are thrown away.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0 || fileId != -1L) {
            super.onBackPressed()
        } else {
            val discardView =
                layoutInflater.inflate(R.layout.dialog_discard_scan, null, false) as View
            val btnCancel: AppCompatButton =
                discardView.findViewById<AppCompatButton>(R.id.btnCancel)
            val btnDiscard: AppCompatButton =
                discardView.findViewById<AppCompatButton>(R.id.btnDiscard)
            btnCancel.setOnClickListener {
                onDiscardCancel(this, it)
            }
            btnDiscard.setOnClickListener {
                onDiscardConfirm(this, it)
            }
            // If DialogHelper gives no instance or no handle, no dialog appears and back does
            // nothing.
            val hideView =
                DialogHelper.getInstance(this)?.show(discardView, true, 0.93f)
            hideView?.present()
        }
    }

    /**
     * Dispatches on the clicked view's id. A null view or an unknown id falls through to the empty
     * else branch.
     */
    override fun onClick(view: View?) {
        when (view?.id) {

            // With an ad loaded, saving is deferred. The dismiss callback registered in onCreate
            // clears the ad, marks the activity as in the foreground and then calls saveDocument,
            // so the document is saved only after the ad closes.
            R.id.btnSavePdf -> {
                if (interstitialAd != null) {
                    interstitialAd?.show(this)
                } else {
                    saveDocument()
                }

            }

            // Opens a rename dialog with the current name prefilled and fully selected, so typing
            // replaces it. Validation and dismissal happen in onRenameConfirm, not here.
            R.id.tvTitle -> {
                AppUtils.showKeyboard(this)
                val view =
                    layoutInflater.inflate(R.layout.dialog_rename_file, null, false) as View
                val editText =
                    view.findViewById<AppCompatEditText>(R.id.etRename)
                val saveButton =
                    view.findViewById<AppCompatButton>(R.id.btnSave)

                editText.setText(documentName)
                editText.setSelectAllOnFocus(true)
                editText.requestFocus()

                saveButton.setOnClickListener {
                    onRenameConfirm(editText, this,it)
                }

                val hideView = DialogHelper.getInstance(this)?.show(view, true, 0.85f) ?: return
                hideView.present()
            }

            // Tapping the root background closes the filter strip and restores the page label.
            R.id.rootEditPdf -> {
                filterListView?.visibility = View.GONE
                pageNoView?.visibility = View.VISIBLE
            }

            R.id.btnBack -> {
                onBackPressed()
            }

            R.id.btnFilter -> {

                // A second tap on the filter button closes an open strip instead of refreshing it.
                if (filterListView?.visibility == View.VISIBLE) {
                    filterListView?.visibility = View.GONE
                    pageNoView?.visibility = View.VISIBLE
                    return
                }
                // The thumbnail source prefers the cached filter preview, then the edited image,
                // then the original. When all three are null, the method returns without opening
                // the strip.
                val imagePath = galleryImages?.get(viewPager?.currentItem ?: 0)?.cacheImagePath
                    ?: galleryImages?.get(viewPager?.currentItem ?: 0)?.editedPath
                    ?: galleryImages?.get(viewPager?.currentItem ?: 0)?.origionalPath ?: return

                filterAdapter?.let {
                    // The adapter highlights the filter recorded for this page, or none when
                    // filterName is null, because it then receives an empty string.
                    it.selectedFilter = galleryImages?.get(viewPager?.currentItem ?: 0)?.filterName ?: ""
                    it.thumbnailUrl = imagePath
                    it.notifyDataSetChanged()
                }

                filterListView?.visibility = View.VISIBLE
                pageNoView?.visibility = View.GONE

            }

            R.id.btnSignature -> {

                filterListView?.visibility = View.GONE
                // Passes the edited image when one exists, otherwise the original. If both are
                // null, the extra is put as null and the child activity receives no path.
                val path = galleryImages?.get(viewPager?.currentItem ?: 0)?.editedPath
                    ?: galleryImages?.get(viewPager?.currentItem ?: 0)?.origionalPath
                val intent = Intent(this, SignatureActivity::class.java)
                intent.putExtra("file_path", path)
                // Result comes back through onActivityResult under the shared requestCode.
                startActivityForResult(intent, requestCode)
            }

            R.id.btnAddText -> {
                filterListView?.visibility = View.GONE
                // Same path choice and the same requestCode as the signature action, so both
                // results are handled identically.
                val path = galleryImages?.get(viewPager?.currentItem ?: 0)?.editedPath
                    ?: galleryImages?.get(viewPager?.currentItem ?: 0)?.origionalPath
                val intent = Intent(this, AddTextActivity::class.java)
                intent.putExtra("file_path", path)
                startActivityForResult(intent, requestCode)
            }

            R.id.btnCrop -> {
                filterListView?.visibility = View.GONE
                // The crop screen gets this page's stored corner points, so earlier handles
                // reappear. It always starts from the original file, even when an edited image
                // exists.
                val cropFragment = CropFragment()
                cropFragment.cropPoints = viewPager?.currentItem?.let { cropPointsMap[it] }
                supportFragmentManager.beginTransaction().apply {
                    val bundle = Bundle()
                    bundle.putString("file_path", galleryImages?.get(viewPager?.currentItem ?: 0)?.origionalPath)
                    cropFragment.arguments = bundle
                    // Replacing the root container and adding to the back stack lets back pop the
                    // crop screen. This is why onBackPressed checks backStackEntryCount before
                    // offering to discard.
                    replace(R.id.rootEditPdf, cropFragment, null)
                    addToBackStack(null)
                    commit()
                }
            }

            R.id.btnDelete -> {
                val view =
                    layoutInflater.inflate(R.layout.dialog_delete_page, null, false) as View
                val btnCancel: AppCompatButton =
                    view.findViewById<AppCompatButton>(R.id.btnCancel)
                val btnDiscard: AppCompatButton =
                    view.findViewById<AppCompatButton>(R.id.btnDelete)
                btnCancel.setOnClickListener {
                    onDeleteCancel(this, it)
                }
                btnDiscard.setOnClickListener {
                    onDeleteConfirm(this, it)
                }

                // If DialogHelper yields no handle, the delete dialog is not shown and no page is
                // removed.
                val hideView = DialogHelper.getInstance(this)?.show(view, true, 0.93f) ?: return
                hideView.present()
            }

            else -> {}

        }

    }

    /**
     * Dismisses the dialog, then removes the current page. The original file is deleted from disk,
     * the entry is dropped from galleryImages, and cropPointsMap is re-keyed. Example: with pages
     * 0 to 3 and points stored at 1 and 3, deleting page 1 drops key 1 and moves key 3 to 2,
     * leaving {2}.
     */
    private fun onDeleteConfirm(
        currentActivity: BatchPdfActivity,
        it: View?
    ) {
        DialogHelper.getInstance(currentActivity)?.dismiss()
        galleryImages?.run {
            if (isNotEmpty()) {
                filterListView?.visibility = View.GONE
                // Only the original file is deleted here. Inside run, get refers to galleryImages,
                // and the index is read before the list changes.
                File(get(viewPager?.currentItem ?: 0).origionalPath.toString()).delete()
                val removedIndex = viewPager?.currentItem ?: 0
                galleryImages?.removeAt(removedIndex)
                cropPointsMap.remove(removedIndex)
                // mapKeys builds a new map, so clearing and refilling cropPointsMap afterwards is
                // safe. Keys below the removed index keep their value.
                val shiftedPoints = cropPointsMap.mapKeys { if (it.key > removedIndex) it.key - 1 else it.key }
                cropPointsMap.clear()
                cropPointsMap.putAll(shiftedPoints)
                // Removing the last page ends the editor with RESULT_OK instead of leaving an
                // empty pager.
                if (galleryImages?.size == 0) {
                    currentActivity.setResult(RESULT_OK)
                    finish()
                } else {
                    // The shortened list is handed back to the adapter so the pager redraws
                    // without the deleted page.
                    pageAdapter?.setImages(galleryImages)
                }

            }
        }
    }

    private fun onDeleteCancel(
        currentActivity: BatchPdfActivity,
        it: View?
    ) {
        DialogHelper.getInstance(currentActivity)?.dismiss()
    }

    private fun onDiscardCancel(
        currentActivity: BatchPdfActivity,
        it: View?
    ) {
        DialogHelper.getInstance(currentActivity)?.dismiss()
    }

    /**
     * Deletes from disk the original, and any edited file, of every page whose imageSavedInDb is
     * false. Files behind pages already saved in the database are kept. It then reports RESULT_OK
     * and goes back through the back-pressed dispatcher.
     */
    private fun onDiscardConfirm(
        currentActivity: BatchPdfActivity,
        it: View?
    ) {
        galleryImages?.forEachIndexed { index, picture ->
            if (!picture.imageSavedInDb) {
                if (picture.editedPath != null) {
                    File(picture.editedPath ?: "").delete()
                }
                File(picture.origionalPath ?: "").delete()
            }
        }
        DialogHelper.getInstance(currentActivity)?.dismiss()
        currentActivity.setResult(RESULT_OK)
        currentActivity.onBackPressedDispatcher.onBackPressed()
    }

    /**
     * An empty or null name sets an error on the field and keeps the dialog open. Otherwise it
     * hides the keyboard, keeps the old name in previousName, updates documentName and the title,
     * and dismisses the dialog. Nothing is written to storage until the document is saved.
     */
    private fun onRenameConfirm(
        editText: AppCompatEditText,
        currentActivity: BatchPdfActivity,
        it: View
    ) {
        val text = editText.text
        if (text.isNullOrEmpty()) {
            editText.error = currentActivity.getString(R.string.enter_name)
            editText.requestFocus()
        } else {
            AppUtils.hideKeyboard(currentActivity)

            previousName = documentName
            documentName = editText.text.toString()

            titleView?.text = documentName

            DialogHelper.getInstance(currentActivity)?.dismiss()
        }
    }

    /**
     * Binds the views and listeners, optionally sets up ads, then fills galleryImages from the
     * database or from the intent, and finally sets the initial page label.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_pdf)
        // The photo filter sub-filters built in setupFilters work through this native library, so
        // it is loaded before any filter setup.
        System.loadLibrary("NativeImageProcessor")


        // imagesAnalytics holds the result of isAdsRemoved(). When it is true, neither the
        // interstitial nor the native ad is set up.
        val imagesAnalytics = viewModel.repository.isAdsRemoved()

        if (!imagesAnalytics) {
            // The interstitial is requested only when repository.isSyncing is true and a network
            // is active. Otherwise interstitialAd stays null and the save button saves at once.
            if (viewModel.repository.isSyncing) {
                val editorInterstitialAdId =
                    getString(R.string.save_Interstitial)

                val loadCallback: (ad: InterstitialAd) -> Unit = {
                    interstitialAd = it
                }
                // Runs when the interstitial closes. Clearing the field first means the next save
                // tap saves directly rather than trying to reshow a used ad.
                val onDismissCallback: () -> Unit = {
                    Log.e("intCallbak", "Callback at on close custommm")
                    interstitialAd = null
                    isInForeground = true
                    saveDocument()
                }
                val connectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
                // activeNetworkInfo is non-null when some network is connected or connecting;
                // without one, no load is attempted.
                if (connectivityManager.activeNetworkInfo != null) {
                    InterstitialAd.load(
                        this,
                        editorInterstitialAdId,
                        AdRequest.Builder().build(),
                        InterstitialLoadCallback(loadCallback, onDismissCallback)
                    )
                }
            }
            // The native ad is requested only when imagesResult emits true. Observing with this
            // activity as owner stops updates once the activity is destroyed.
            viewModel.repository.imagesResult.observe(this) {
                showNativeAdOnLoad(this, it)
            }
        }
        rootView = findViewById<ViewGroup>(R.id.rootEditPdf)
        viewPager = findViewById<ViewPager2>(R.id.viewPager)
        filterListView = findViewById<RecyclerView>(R.id.rvFilters)
        val bottomButtons = findViewById<LinearLayout>(R.id.llBottomButtons)

        backButton = findViewById<ImageView>(R.id.btnBack)
        titleView = findViewById<TextView>(R.id.tvTitle)
        pageNoView = findViewById<TextView>(R.id.tvPageNo)
        cropButton = findViewById<AppCompatButton>(R.id.btnCrop)
        deleteButton = findViewById<AppCompatButton>(R.id.btnDelete)
        savePdfButton = findViewById<AppCompatButton>(R.id.btnSavePdf)
        filterButton = findViewById<AppCompatButton>(R.id.btnFilter)
        signatureButton = findViewById<AppCompatButton>(R.id.btnSignature)
        addTextButton = findViewById<AppCompatButton>(R.id.btnAddText)

        titleView?.setOnClickListener(this)
        backButton?.setOnClickListener(this)
        savePdfButton?.setOnClickListener(this)
        cropButton?.setOnClickListener(this)
        filterButton?.setOnClickListener(this)
        signatureButton?.setOnClickListener(this)
        addTextButton?.setOnClickListener(this)
        deleteButton?.setOnClickListener(this)
        rootView?.setOnClickListener(this)

        // BatchPdfPageChangeListener is handed this activity and receives every page change from
        // the pager.
        viewPager?.registerOnPageChangeCallback(BatchPdfPageChangeListener(this))

        // A missing intent or a missing extra both mean no tutorial.
        val showTutorial =
            if (intent == null) false else intent.getBooleanExtra("show_tutorial", false)

        if (showTutorial) {
            // Handler() with no argument posts to the main looper here. The tutorial runs 500 ms
            // after onCreate returns, by which point signatureButton has been bound.
            Handler().postDelayed(Runnable {
                showTutorial(this)
            }, 500)
        }

        // A missing extra gives the -1 sentinel, which selects the new-scan branch.
        fileId = intent?.getLongExtra("file_id", -1L) ?: -1L

        if (fileId != -1L) {
            // Pages whose original file no longer exists are dropped without notice. Stored crop
            // points are JSON and are parsed into Point arrays under the page's index in the
            // pager.
            viewModel.loadImages(fileId) { imagesList ->
                if (imagesList != null) {

                    galleryImages = arrayListOf()
                    imagesList.forEachIndexed { index, pictures ->
                        if (File(pictures.origionalImagePath.toString()).exists()) {
                            galleryImages?.add(
                                GallaryImage(
                                    pictures.origionalImagePath,
                                    "",
                                    pictures.editedImagePath
                                ).apply {
                                    imageId = pictures.imageId
                                    filterName = pictures.filterName
                                    rotationAngle = pictures.angle
                                    pictures.croppingPoints?.let {
                                        // The key is the list size before this add, which is the
                                        // index the page is about to take. Example: if the second
                                        // of three stored images has no file, the third one lands
                                        // at index 1 and its points are stored under key 1, not 2.
                                        cropPointsMap[galleryImages?.size ?: index] =
                                            Gson().fromJson(it, PointArrayTypeToken().type)
                                    }
                                })
                        }
                    }
                    // Name comes from the file_name extra, or is empty when the extra is absent.
                    documentName = intent?.getStringExtra("file_name") ?: ""
                    titleView?.text = documentName


                    // Pager and filters are set up inside the load callback so the adapter
                    // receives the list after missing files have been dropped.
                    setupPager()

                    setupFilters()


                }
            }
        } else {
            // Paths arrive under uri_list as a parcelable list and are cast to a list of Strings.
            // Each becomes a page named after its file, with no edited path. A missing extra
            // leaves galleryImages null.
            @Suppress("UNCHECKED_CAST")
            val paths = getIntent()?.getParcelableArrayListExtra<Parcelable>("uri_list") as ArrayList<String>?
            paths?.let {
                galleryImages = arrayListOf()
                it.forEachIndexed { index, path ->
                    galleryImages?.add(GallaryImage(path, File(path).name, null, 0L, false))
                }
            }
            // New scans start with a generated name, which the title dialog can change.
            documentName = AppUtils.generateFileName(this)
            titleView?.text = documentName

            setupPager()

            setupFilters()
        }

        // With 3 pages this reads "Page 1 of 3". The count falls back to 0 when no adapter exists
        // at this moment.
        pageNoView?.text =
            "Page ${defaultPageIndex + 1} of ${pageAdapter?.itemCount ?: 0}"
    }

    /**
     * Runs for every true value from imagesResult. It requests a native ad and, when one arrives,
     * passes it to showNativeAd.
     */
    private fun showNativeAdOnLoad(currentActivity: BatchPdfActivity, it: Boolean) {
        if (it) {
            val nativeAdId = currentActivity.getString(R.string.editor_native)
            NativeAdLoader.loadAd(
                currentActivity,
                1,
                nativeAdId,
                1
            ) { showNativeAd(it, currentActivity) }
        }
    }

    /**
     * Fills the top ad slot's title, call-to-action and icon views from the loaded ad, then
     * reveals the slot with an animation.
     */
    private fun showNativeAd(
        it: NativeAd,
        currentActivity: BatchPdfActivity
    ) {
        val nativeAdView: NativeAdView = currentActivity.findViewById(R.id.nativeAdviewTop)
        val tvTitle: TextView = currentActivity.findViewById(R.id.tvAdTitle)
        val callToActionBtn: Button = currentActivity.findViewById(R.id.btnAdCallToAction)
        val adIcon = currentActivity.findViewById<ImageView>(R.id.ivAdIcon)

        // Each asset view is assigned to the NativeAdView before setNativeAd. The ads SDK uses
        // these assignments to attach clicks and impressions to those views.
        nativeAdView.headlineView = tvTitle
        (nativeAdView.headlineView as TextView).text = it.headline

        // A missing call to action keeps its space (INVISIBLE), while a missing icon collapses its
        // space (GONE).
        if (it.callToAction == null) {
            callToActionBtn.visibility = View.INVISIBLE
        } else {
            callToActionBtn.visibility = View.VISIBLE
            nativeAdView.callToActionView = callToActionBtn
            callToActionBtn.text = it.callToAction
        }

        if (it.icon == null) {
            adIcon.visibility = View.GONE
        } else {
            nativeAdView.iconView = adIcon
            adIcon.setImageDrawable(it.icon?.drawable)
            adIcon.visibility = View.VISIBLE
        }


        nativeAdView.setNativeAd(it)
        // The slot becomes visible 300 ms after the ad is bound, through animateAdIn.
        Handler().postDelayed(Runnable {
            animateAdIn(nativeAdView)
        }, 300)


    }

    /**
     * beginDelayedTransition must run before the visibility change, so that change is captured and
     * animated. Fade(1) is Fade.IN, combined here with a slide.
     */
    private fun animateAdIn(adView: NativeAdView) {
        val animation = TransitionSet()
        animation.addTransition(Fade(1))
        animation.addTransition(Slide())
        TransitionManager.beginDelayedTransition(adView, animation)
        adView.visibility = View.VISIBLE
    }

    /**
     * Spotlights the signature button with fixed English text and a skip bar at the top, and
     * dismisses on touch. The !! on signatureButton relies on onCreate having bound it before
     * posting this call.
     */
    private fun showTutorial(currentActivity: BatchPdfActivity) {
        val inflater = currentActivity.layoutInflater
        val tapDescription = inflater.inflate(R.layout.description_save_view, null, false) as View
        tapDescription.findViewById<TextView>(R.id.textView).text = "Tap To Signature"
        tapDescription.findViewById<TextView>(R.id.tvDescription).text =
            "Signature , Date & Text Signature... "

        val showCaseView = ShowcaseView(currentActivity)
        showCaseView.activity = currentActivity
        showCaseView.isClickable = true
        showCaseView.targetView = signatureButton!!
        signatureButton!!.isClickable = true
        showCaseView.strokeColor =
            ContextCompat.getColor(currentActivity, R.color.black_80)
        showCaseView.overlayColor =
            ContextCompat.getColor(currentActivity, R.color.primary_color)
        showCaseView.shapeType = 1
        showCaseView.ringWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            3f,
            resources?.displayMetrics
        )
        showCaseView.shapeType = 0
        showCaseView.dismissOnTouch = true
        showCaseView.addTargetView(tapDescription)
        showCaseView.addLayoutView(R.layout.skip_view, Gravity.TOP)
        showCaseView.show()
    }

    /**
     * cancel() is the CoroutineScope extension on this activity, which reaches the MainScope
     * through coroutineContext. Any dialog still open through DialogHelper is dismissed before the
     * activity goes away.
     */
    override fun onDestroy() {
        isInForeground = false
        cancel()

        DialogHelper.getInstance(this)?.dismiss()
        super.onDestroy()
    }

    /**
     * A page tap opens BaseFragment over the root layout with the edited image, or the original if
     * there is no edited image. The fragment goes on the back stack, so back pops it.
     */
    private fun setupPager() {
        pageAdapter = CropImageAdapter { image ->
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.rootEditPdf, BaseFragment::class.java,
                    Bundle().apply {
                        putString("file_path", image.editedPath ?: image.origionalPath)
                    },
                    null
                )
                addToBackStack(null)
                commit()
            }

        }.also {
            viewPager?.adapter = it
        }
        // A zero margin places pages edge to edge.
        viewPager?.setPageTransformer(
            MarginPageTransformer(
                0
            )
        )
        // galleryImages can still be null here when no uri_list extra was passed.
        pageAdapter?.setImages(galleryImages)
    }


    /**
     * Does nothing when galleryImages is null. Otherwise it clears the filter preview caches and
     * either updates the existing file or inserts a new one.
     */
    private fun saveDocument() {
        galleryImages?.let {
            // Remove the cached filter previews in the background
            doAsync {
                try {
                    // Runs on a background thread, and any exception is only printed. The database
                    // work below starts without waiting for this to finish.
                    galleryImages?.forEach { image ->
                        image.cacheImagePath?.let { path -> File(path).delete() }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Existing file: the repository gets the id, the current name, the current time and a
            // PdfCreateTask built from this activity.
            if (fileId != -1L) {
                val currentTimeStamp = Date().time
                viewModel.repository.updateFile(
                    fileId,
                    documentName,
                    currentTimeStamp,
                    PdfCreateTask(this@BatchPdfActivity)
                )
            } else {
                val currentTimeStamp = Date().time
                // New file: a TblFiles row is built from the name, an empty second field and the
                // current time in milliseconds. It is inserted together with a CreatePdfCallback
                // tied to this activity.
                val files = TblFiles(
                    documentName,
                    "",
                    currentTimeStamp
                )

                viewModel.insert(
                    files,
                    CreatePdfCallback(this)
                )

            }
        }


    }


    /**
     * Builds the filter list once and hands it to a horizontal FilterAdapter. Choosing an entry
     * runs ApplyFilterTask for it on a background thread.
     */
    private fun setupFilters() {
        filterAdapter = FilterAdapter { filter, position ->
            doAsync(task = ApplyFilterTask(this, filter))
        }
        filterListView?.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        filterListView?.adapter = filterAdapter


        val filters = mutableListOf<Filter>()
        // First entry, with no sub-filters, listed under the "original" label.
        filters.add(Filter(getString(CropperR.string.origional)))

        //Add StarLit Filter
        filters.add(Filter(getString(CropperR.string.starlit)).apply {
            // Only the first curve array is set; in the library's order it is rgb, red, green,
            // blue. Each point maps an input level to an output level on 0–255. Here 100 maps to
            // 58 and 176 to 196, so lower tones drop and upper tones rise.
            addSubFilter(
                ToneCurveSubFilter(
                    arrayOf(
                        CurvePoint(0f, 0f),
                        CurvePoint(
                            34f,
                            6f
                        ),
                        CurvePoint(
                            69f,
                            23f
                        ),
                        CurvePoint(
                            100f,
                            58f
                        ),
                        CurvePoint(
                            150f,
                            154f
                        ),
                        CurvePoint(
                            176f,
                            196f
                        ),
                        CurvePoint(
                            207f,
                            233f
                        ),
                        CurvePoint(
                            255f,
                            255f
                        )
                    ),
                    null,
                    null,
                    null
                )
            )
        })

        //Add Clarendon Filter
        filters.add(Filter(getString(CropperR.string.clarendon)).apply {
            // Contrast 1.5 and brightness -10 come first, followed by separate red, green and blue
            // curves. Each curve lifts its low end; for example, blue takes 33 to 86.
            addSubFilter(ContrastSubFilter(1.5f))
            addSubFilter(BrightnessSubFilter(-10))
            addSubFilter(
                ToneCurveSubFilter(
                    null,
                    arrayOf(
                        CurvePoint(
                            0f,
                            0f
                        ),
                        CurvePoint(
                            56f,
                            68f
                        ),
                        CurvePoint(
                            196f,
                            206f
                        ),
                        CurvePoint(
                            255f,
                            255f
                        )
                    ),
                    arrayOf(
                        CurvePoint(
                            0f,
                            0f
                        ),
                        CurvePoint(
                            46f,
                            77f
                        ),
                        CurvePoint(
                            160f,
                            200f
                        ),
                        CurvePoint(
                            255f,
                            255f
                        )
                    ),
                    arrayOf(
                        CurvePoint(
                            0f,
                            0f
                        ),
                        CurvePoint(
                            33f,
                            86f
                        ),
                        CurvePoint(
                            126f,
                            220f
                        ),
                        CurvePoint(
                            255f,
                            255f
                        )
                    )
                )
            )
        })


        //Add O.Man Filter
        filters.add(Filter(getString(CropperR.string.oldman)).apply {
            // Five sub-filters: brightness +30, saturation 0.8, contrast 1.3, a vignette built
            // with this activity's context, and a colour overlay.
            addSubFilter(BrightnessSubFilter(30))
            addSubFilter(SaturationSubfilter(0.8f))
            addSubFilter(ContrastSubFilter(1.3f))
            addSubFilter(VignetteSubFilter(this@BatchPdfActivity, 100))
            addSubFilter(ColorOverlaySubFilter(100, 0.2f, 0.2f, 0.1f))
        })

        // Add Mars Filter
        filters.add(Filter(getString(CropperR.string.mars)).apply {
            // Only contrast 1.5 and brightness +10, with no curves.
            addSubFilter(ContrastSubFilter(1.5f))
            addSubFilter(BrightnessSubFilter(10))
        })


        // Add Rise Filter
        filters.add(Filter(getString(CropperR.string.rise)).apply {
            // Sets the red and blue curves and leaves green null. April below uses the same curves
            // with contrast 1.5, brightness 5 and vignette 150 in place of 1.9, 60 and 200.
            addSubFilter(ContrastSubFilter(1.9f))
            addSubFilter(BrightnessSubFilter(60))
            addSubFilter(VignetteSubFilter(this@BatchPdfActivity, 200))
            addSubFilter(
                ToneCurveSubFilter(
                    null,
                    arrayOf(
                        CurvePoint(
                            0f,
                            0f
                        ),
                        CurvePoint(
                            45f,
                            64f
                        ),
                        CurvePoint(
                            170f,
                            190f
                        ),
                        CurvePoint(
                            255f,
                            255f
                        )
                    ),
                    null,
                    arrayOf(
                        CurvePoint(
                            0f,
                            0f
                        ),
                        CurvePoint(
                            39f,
                            70f
                        ),
                        CurvePoint(
                            150f,
                            200f
                        ),
                        CurvePoint(
                            255f,
                            255f
                        )
                    )
                )
            )
        })

        // Add April Filter
        filters.add(Filter(getString(CropperR.string.april)).apply {
            addSubFilter(ContrastSubFilter(1.5f))
            addSubFilter(BrightnessSubFilter(5))
            addSubFilter(VignetteSubFilter(this@BatchPdfActivity, 150))
            addSubFilter(
                ToneCurveSubFilter(
                    null,
                    arrayOf(
                        CurvePoint(
                            0f,
                            0f
                        ),
                        CurvePoint(
                            45f,
                            64f
                        ),
                        CurvePoint(
                            170f,
                            190f
                        ),
                        CurvePoint(
                            255f,
                            255f
                        )
                    ),
                    null,
                    arrayOf(
                        CurvePoint(
                            0f,
                            0f
                        ),
                        CurvePoint(
                            39f,
                            70f
                        ),
                        CurvePoint(
                            150f,
                            200f
                        ),
                        CurvePoint(
                            255f,
                            255f
                        )
                    )
                )
            )
        })

        // Add Amazon Filter
        filters.add(Filter(getString(CropperR.string.amazon)).apply {
            // Only the blue curve is set. Input 36 maps to 99, lifting blue strongly in darker
            // tones.
            addSubFilter(ContrastSubFilter(1.2f))
            addSubFilter(
                ToneCurveSubFilter(
                    null,
                    null,
                    null,
                    arrayOf(
                        CurvePoint(
                            0f,
                            0f
                        ), CurvePoint(
                            11f,
                            40f
                        ), CurvePoint(
                            36f,
                            99f
                        ), CurvePoint(
                            86f,
                            151f
                        ), CurvePoint(
                            167f,
                            209f
                        ), CurvePoint(255f, 255f)
                    )
                )
            )
        })

        // Add Whisper Filter
        filters.add(Filter(getString(CropperR.string.whisper)).apply {
            // All four curves are set. The combined curve takes 174 down to 109, while the green
            // and blue curves lift their lower points.
            addSubFilter(ContrastSubFilter(1.5f))
            addSubFilter(
                ToneCurveSubFilter(
                    arrayOf(
                        CurvePoint(
                            0f,
                            0f
                        ), CurvePoint(
                            174f,
                            109f
                        ), CurvePoint(255f, 255f)
                    ), arrayOf(
                        CurvePoint(
                            0f,
                            0f
                        ), CurvePoint(
                            70f,
                            114f
                        ), CurvePoint(
                            157f,
                            145f
                        ), CurvePoint(
                            255f,
                            255f
                        )
                    ), arrayOf(
                        CurvePoint(
                            0f,
                            0f
                        ), CurvePoint(
                            109f,
                            138f
                        ), CurvePoint(
                            255f,
                            255f
                        )
                    ), arrayOf(
                        CurvePoint(
                            0f,
                            0f
                        ), CurvePoint(
                            113f,
                            152f
                        ), CurvePoint(
                            255f,
                            255f
                        )
                    )
                )
            )
        })


        // Add Lime Filter
        filters.add(Filter(getString(CropperR.string.lime)).apply {
            // Only the blue curve, which maps 165 to 114 and so lowers blue in the upper middle
            // range.
            addSubFilter(
                ToneCurveSubFilter(
                    null,
                    null,
                    null,
                    arrayOf(
                        CurvePoint(
                            0f,
                            0f
                        ), CurvePoint(
                            165f,
                            114f
                        ), CurvePoint(255f, 255f)
                    )
                )
            )
        })

        // Add Haan Filter
        filters.add(Filter(getString(CropperR.string.haan)).apply {
            // Contrast 1.3, brightness +60 and vignette 200, plus a green curve that maps 113 to
            // 142.
            addSubFilter(ContrastSubFilter(1.3f))
            addSubFilter(BrightnessSubFilter(60))
            addSubFilter(VignetteSubFilter(this@BatchPdfActivity, 200))
            addSubFilter(
                ToneCurveSubFilter(
                    null,
                    null,
                    arrayOf(
                        CurvePoint(
                            0f,
                            0f
                        ), CurvePoint(
                            113f,
                            142f
                        ), CurvePoint(255f, 255f)
                    ),
                    null
                )
            )
        })


        // Add BlueMess Filter
        filters.add(Filter(getString(CropperR.string.bluemess)).apply {
            // The red curve is applied first and keeps low reds low (86 to 34) while raising upper
            // reds (200 to 214). Brightness +30 and contrast 1.0 follow.
            addSubFilter(
                ToneCurveSubFilter(
                    null,
                    arrayOf(
                        CurvePoint(
                            0f,
                            0f
                        ),
                        CurvePoint(
                            86f,
                            34f
                        ),
                        CurvePoint(
                            117f,
                            41f
                        ),
                        CurvePoint(
                            146f,
                            80f
                        ),
                        CurvePoint(
                            170f,
                            151f
                        ),
                        CurvePoint(
                            200f,
                            214f
                        ),
                        CurvePoint(
                            225f,
                            242f
                        ),
                        CurvePoint(
                            255f,
                            255f
                        )
                    ),
                    null,
                    null
                )
            )
            addSubFilter(BrightnessSubFilter(30))
            addSubFilter(ContrastSubFilter(1.0f))
        })


        // Add Adele Filter
        filters.add(Filter(getString(CropperR.string.adele)).apply {
            // A single sub-filter, saturation -100.
            addSubFilter(SaturationSubfilter(-100.0f))
        })

        // Add Cruz Filter
        filters.add(Filter(getString(CropperR.string.cruz)).apply {
            addSubFilter(SaturationSubfilter(-100.0f))
            addSubFilter(ContrastSubFilter(1.3f))
            addSubFilter(BrightnessSubFilter(20))
        })

        // Add Metropolis Filter
        filters.add(Filter(getString(CropperR.string.metropolis)).apply {
            // Saturation -1.0 here, unlike the -100 used by the Adele, Cruz and Audrey entries.
            addSubFilter((SaturationSubfilter(-1.0f)))
            addSubFilter(ContrastSubFilter(1.7f))
            addSubFilter(BrightnessSubFilter(70))
        })

        // Add Audrey Filter
        filters.add(Filter(getString(CropperR.string.audrey)).apply {
            // Same saturation, contrast and brightness as Cruz, plus a red curve mapping 124 to
            // 138.
            addSubFilter((SaturationSubfilter(-100.0f)))
            addSubFilter(ContrastSubFilter(1.3f))
            addSubFilter(BrightnessSubFilter(20))
            addSubFilter(
                ToneCurveSubFilter(
                    null,
                    arrayOf(
                        CurvePoint(
                            0f,
                            0f
                        ), CurvePoint(
                            124f,
                            138f
                        ), CurvePoint(255f, 255f)
                    ),
                    null,
                    null
                )
            )
        })


        // Replaces the adapter's list in place and redraws it. The order of the adds above is the
        // order shown, with the unfiltered entry first.
        filterAdapter?.run {
            this.filters.clear()
            this.filters.addAll(filters)
            notifyDataSetChanged()
        }
    }


    /**
     * Only RESULT_OK under the shared requestCode is handled. It rebinds the page at the current
     * index, whichever of the two child activities returned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            pageAdapter?.notifyItemChanged(viewPager?.currentItem ?: 0)
        }

    }

    /**
     * Marks the activity as visible again each time it starts.
     */
    override fun onStart() {
        super.onStart()
        isInForeground = true
    }

    /**
     * Cleared on every stop, and also in onDestroy.
     */
    override fun onStop() {
        super.onStop()
        isInForeground = false
    }

}
