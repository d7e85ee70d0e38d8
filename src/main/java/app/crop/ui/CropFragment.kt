/*
 * Shows an image file in a crop view inside a rotatable layout and lets the user adjust the crop
 * corners or rotate the view in 90-degree steps from a bottom bar. The file path arrives through
 * setArguments, which keeps the bundle in savedState. onActivityCreated reads that bundle, binds
 * the views and loads the bitmap with Glide, then applies any earlier cropPoints once the bitmap
 * is ready. On Done, the cropped bitmap becomes a background-saved batch PDF page or a sticker,
 * depending on the host activity, and the crop points are recorded before the screen closes.
 */
package app.crop.ui

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tordania.pdfreader.pdfeditor.pdfscanner.other.RotateLayout
import com.tordania.pdfreader.pdfeditor.pdfscanner.smartcroppermodule.R

import app.color.format.AppUtils
import app.pdf.batch.BatchPdfSaveTask
import app.sticker.DrawableSticker
import app.ui.files.BaseFragment

import java.io.File

import me.pqpo.smartcropperlib.view.CropImageView
import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity
import me.pqpo.smartcropperlib.view.activity.SignatureActivity

import org.jetbrains.anko.doAsync

class CropFragment : BaseFragment(), View.OnClickListener {
    internal var rootView: View? = null
    internal var imageFile: File? = null
    internal var bottomNavigation: BottomNavigationView? = null
    internal var backButton: ImageView? = null
    internal var doneButton: ImageButton? = null
    internal var cropImageView: CropImageView? = null
    internal var rotateLayout: RotateLayout? = null
    internal var progressBar: ProgressBar? = null
    internal var savedState: Bundle? = null
    /**
     * Crop corners applied to the view after the bitmap loads, and replaced by the view's current
     * corners when Done is pressed.
     */
    internal var cropPoints: Array<Point?>? = null
    /**
     * Degrees set by the rotate action. Successive presses give 90, 180, 270 and 360, then 90
     * again, because the modulo is taken before adding 90.
     */
    private var rotationAngle = 0f
    internal var filePath: String? = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_crop, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rotateLayout = this.rootView?.findViewById(R.id.rotateLayout)
        backButton = rootView?.findViewById(R.id.btnBack)
        progressBar = rootView?.findViewById(R.id.progressBar)
        bottomNavigation = rootView?.findViewById(R.id.bottomNavigationView)
        doneButton = rootView?.findViewById(R.id.btnDone)
        cropImageView = rootView?.findViewById(R.id.cropImageView)
        backButton?.setOnClickListener(this)
        doneButton?.setOnClickListener(this)
        bottomNavigation?.setOnNavigationItemSelectedListener { item: MenuItem ->
            handleMenuItem(this, item)
        }
        // savedState is only set by setArguments, so arguments must be supplied before this runs.
        // A missing bundle or key yields an empty path.
        filePath = savedState?.getString("file_path") ?: ""
        imageFile = File(filePath)
        // Decoding is bounded by the 1000x1400 override. The memory cache is skipped, so each load
        // comes from disk or the file.
        Glide.with(this).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).load(imageFile)
                .apply(RequestOptions().override(1000, 1400)).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                if (progressBar != null) {
                    progressBar!!.visibility = View.GONE
                }
                if (cropImageView != null) {
                    val cropPoints = cropPoints
                    cropImageView!!.setImageBitmap(bitmap)
                    // The corners are applied only after the new bitmap has been set on the view.
                    cropImageView!!.setCropPoints(cropPoints)
                }
            }

            // The bitmap was handed straight to the view, so there is nothing here to release.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when {
            // Any id other than back or done falls through to the empty branch and does nothing.
            id != R.id.btnBack -> when {
                id != R.id.btnDone -> {}
                else -> {
                    val hostActivity = activity
                    if (hostActivity is BatchPdfActivity) {
                        var cropImage: Bitmap? = null
                        val cropView = cropImageView
                        // Crops with the corners currently shown in the view. The result is null
                        // when the view is absent, and every later step that needs the bitmap is
                        // then skipped.
                        cropImage = cropView?.crop(cropView.cropPoints)
                        cropImage = cropImage?.let {
                            // The batch path rotates the crop by the negative of rotationAngle,
                            // and the same angle is stored on the page below.
                            AppUtils.rotateBitmap(it, -rotationAngle)
                        }
                        val batchActivity = activity as BatchPdfActivity
                        val rotationAngel = this.rotationAngle
                        val imageList = batchActivity.galleryImages
                        if (imageList != null) {
                            val viewPager = batchActivity.viewPager
                            // The page index falls back to 0 when there is no pager.
                            val position = viewPager?.getCurrentItem() ?: 0
                            val galleryImage = imageList[position]
                            // The page is flagged as processing and the adapter is notified, so
                            // the page redraws before the save finishes.
                            imageList[position].processingImage = true
                            galleryImage.rotationAngle = rotationAngel
                            val pageAdapter = batchActivity.pageAdapter
                            pageAdapter?.notifyItemChanged(batchActivity.viewPager?.getCurrentItem() ?: 0)
                            // Saving the cropped page runs in the background
                            cropImage?.let { BatchPdfSaveTask(galleryImage, batchActivity, it, position) }?.let {
                                batchActivity.doAsync(null, it)
                            }
                        }
                    } else if (hostActivity is SignatureActivity) {
                        var cropImage: Bitmap? = null
                        val cropView = cropImageView
                        cropImage = cropView?.crop(cropView.cropPoints)
                        cropImage = cropImage?.let {
                            // The signature path rotates by the positive rotationAngle before
                            // wrapping the result as a drawable sticker.
                            AppUtils.rotateBitmap(it, rotationAngle)
                        }
                        val signatureActivity = activity as SignatureActivity
                        cropImage?.let {
                            val drawable = BitmapDrawable(signatureActivity.resources, it)
                            signatureActivity.stickerView?.addSticker(DrawableSticker(drawable))
                        }
                    }
                    if (cropPoints == null) {
                        cropPoints = arrayOfNulls(1)
                        cropPoints!![0] = Point()
                    }
                    // Keeps the view's current corners, or null when there is no view.
                    cropPoints = if (cropImageView != null) cropImageView!!.cropPoints else null
                    val currentActivity = activity
                    if (currentActivity is BatchPdfActivity) {
                        // Remembers the corners under the current page index, which falls back to
                        // 0 without a pager.
                        currentActivity.cropPointsMap.put(currentActivity.viewPager?.getCurrentItem()
                                ?: 0, cropPoints)
                    }
                    // Done always closes the screen, whatever the host activity is.
                    currentActivity?.onBackPressed()
                }
            }
            else -> {
                activity?.onBackPressed()
            }
        }
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Keeps the arguments so onActivityCreated can read file_path from them.
        this.savedState = args
    }

    companion object {
        // Bottom bar actions: show the whole image as crop area, or rotate by 90 degrees
        fun handleMenuItem(fragment: CropFragment, it: MenuItem): Boolean {
            // Returns true for every item, so the selection is consumed even for ids that match
            // neither action.
            when (it.getItemId()) {
                R.id.action_no_crop -> {
                    if (fragment.cropImageView != null) {
                        // Resets the corners so the whole image becomes the crop area.
                        fragment.cropImageView!!.setFullImgCrop()
                    }
                }
                R.id.action_rotate -> {
                    fragment.rotationAngle = fragment.rotationAngle % 360 + 90
                    // Only the displayed layout turns here. The bitmap is rotated by this angle
                    // only when Done is pressed.
                    fragment.rotateLayout?.setAngle(fragment.rotationAngle.toInt())
                    Log.i("angle", fragment.rotationAngle.toString())
                }
            }
            return true
        }
    }
}
