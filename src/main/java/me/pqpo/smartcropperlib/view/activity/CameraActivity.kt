/*
 * Runs a back-camera capture screen that saves each photo to an images folder under the app's
 * files directory, sends it to CropActivity and collects the resulting paths into a batch.
 * startCamera obtains the CameraX provider, and bindCameraUseCases then binds preview and capture
 * on the main thread and stores camera and imageCapture, which the click, zoom and tap-to-focus
 * handlers read. Each capture appends its path to selectedImagesList before cropping starts, and
 * onActivityResult then replaces or drops that last entry and updates the badge thumbnail and
 * count. The list is handed to BatchPdfActivity on Next or deleted on Cancel, and a native ad is
 * shown when the repository allows it.
 */
package me.pqpo.smartcropperlib.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Size
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.common.util.concurrent.ListenableFuture
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.FileExplorerActivity
import app.color.format.AppUtils
import app.ads.NativeAdLoader
import app.ads.OnLayoutReadyListener
import com.tordania.pdfreader.pdfeditor.pdfscanner.other.badgeImageView.ImageBadgeView
import app.ui.listener.LocaleBaseActivity
import app.viewmodel.ImageViewModel

import me.pqpo.smartcropperlib.SmartCropper

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CameraActivity : LocaleBaseActivity(), View.OnClickListener {

    /**
     * Set by bindCameraUseCases once binding returns; until then zoom and focus calls do nothing
     * through the safe calls.
     */
    @JvmField

    var camera: Camera? = null

    /**
     * Built in bindCameraUseCases; a capture click returns early while this is null, and its
     * flashMode is the state the flash button cycles through.
     */
    private var imageCapture: ImageCapture? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Single-thread executor created in onCreate and shut down in onDestroy; capture callbacks run
     * on it, which is why they post back to the UI thread.
     */
    private var executor: ExecutorService? = null

    var btnOpenFileExplorer: View? = null
    private var progressBar: ProgressBar? = null
    var btnTakeImage: View? = null
    private var btnFlash: ImageView? = null
    private var btnNext: ImageView? = null
    private var btnCancel: ImageView? = null
    private var badgeImageView: ImageBadgeView? = null
    private var topLayout: ViewGroup? = null
    private var tvCameraHint: TextView? = null
    private var previewView: PreviewView? = null

    /**
     * Supplies the repository whose ad-removal flag and clearResult stream decide whether a native
     * ad is loaded.
     */
    private val viewModel: ImageViewModel by viewModel()

    /**
     * Request codes routed by onActivityResult.
     */
    private val REQUEST_CROP = 1
    private val REQUEST_FILE_EXPLORER = 2

    /**
     * Running zoom level kept between pinches; it is stored after clamping, so pinching past the
     * camera's range does not build up excess that must be undone later.
     */
    @JvmField

    var zoomRatio = 1f
    /**
     * Absolute paths of captured images in capture order; the last entry is the image most
     * recently sent to CropActivity.
     */
    private val selectedImagesList = arrayListOf<String>()

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnTakeImage -> {
                if (imageCapture == null) return
                // The capture button stays hidden while a save is in flight, so a second capture
                // cannot start until the saved or error callback restores it.
                tvCameraHint?.visibility = View.GONE
                btnTakeImage?.visibility = View.INVISIBLE
                progressBar?.visibility = View.VISIBLE
                // Photos go into an images folder in internal storage; mkdir creates only that one
                // level, which is enough because filesDir itself exists.
                val path = "${filesDir.absolutePath}/images/"
                val folder = File(path)
                if (!folder.exists()) folder.mkdir()

                val name = AppUtils.imageFileName(this, 0)
                val imageFile = File(folder, name)
                val outputOptions = ImageCapture.OutputFileOptions.Builder(imageFile).build()
                // The save callbacks run on the single-thread executor, so every view change is
                // posted back with runOnUiThread.
                imageCapture?.takePicture(
                    outputOptions,
                    executor!!,
                    object : ImageCapture.OnImageSavedCallback {
                        override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                            runOnUiThread { onCaptureSaved(this@CameraActivity, imageFile) }
                        }

                        // On failure no path is recorded, and the button and spinner are restored
                        // so the user can try again.
                        override fun onError(error: ImageCaptureException) {
                            Timber.e(error.message)
                            runOnUiThread {
                                btnTakeImage?.visibility = View.VISIBLE
                                progressBar?.visibility = View.GONE
                            }
                        }
                    },
                )
            }
            R.id.btnOpenFileExplorer -> {
                val intent = Intent(this@CameraActivity, FileExplorerActivity::class.java)
                startActivityForResult(intent, REQUEST_FILE_EXPLORER)
            }
            R.id.btnFlash -> {
                // Cycles OFF to ON to AUTO and back to OFF, showing the icon of the new mode; a
                // null imageCapture gives a null mode and falls to the else branch, which changes
                // nothing.
                when (imageCapture?.flashMode) {
                    ImageCapture.FLASH_MODE_ON -> {
                        btnFlash?.setImageResource(R.drawable.ic_flash_auto)
                        imageCapture?.flashMode = ImageCapture.FLASH_MODE_AUTO
                    }
                    ImageCapture.FLASH_MODE_OFF -> {
                        btnFlash?.setImageResource(R.drawable.ic_flash_on_24)
                        imageCapture?.flashMode = ImageCapture.FLASH_MODE_ON
                    }
                    ImageCapture.FLASH_MODE_AUTO -> {
                        btnFlash?.setImageResource(R.drawable.ic_flash_off_24)
                        imageCapture?.flashMode = ImageCapture.FLASH_MODE_OFF
                    }
                    else -> {}
                }
            }
            R.id.btnNext -> {
                // Next needs at least one captured image; the paths are passed on as a string list
                // extra.
                if (selectedImagesList.isNullOrEmpty()) {
                    Toast.makeText(this, "No image captured", Toast.LENGTH_SHORT).show()
                    return
                }
                val intent = Intent(this, BatchPdfActivity::class.java)
                intent.putExtra("uri_list", selectedImagesList)
                startActivityForResult(intent, REQUEST_FILE_EXPLORER)
            }
            // Deletes the file at each recorded path, which may be a crop result that replaced the
            // original, then empties the batch.
            R.id.btnCancel -> {
                val path = "${filesDir.absolutePath}/images/"
                val folder = File(path)
                for (x in selectedImagesList) {
                    File(x).delete()
                }
                resetCaptureState()
            }
        }
    }

    /**
     * Restores the capture controls, then starts cropping the new file and records its path, so
     * onActivityResult can treat the last entry as the image being cropped. While a batch exists,
     * Cancel is shown in place of the file-explorer button.
     */
    private fun onCaptureSaved(activity: CameraActivity, imageFile: File) {
        btnTakeImage?.visibility = View.VISIBLE
        progressBar?.visibility = View.GONE
        imageFile.absolutePath?.let { uri ->
            val intent = Intent(activity, CropActivity::class.java)
            intent.putExtra("file_path", uri)
            startActivityForResult(intent, REQUEST_CROP)
            selectedImagesList.add(uri)
            badgeImageView?.setBadgeValue(selectedImagesList.size)
            btnOpenFileExplorer?.visibility = View.INVISIBLE
            btnCancel?.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.navigationBarColor = ContextCompat.getColor(this, R.color.black)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        topLayout?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        executor = Executors.newSingleThreadExecutor()
        previewView = findViewById(R.id.cameraView)
        topLayout = findViewById(R.id.topLayout)
        tvCameraHint = findViewById(R.id.tvCameraHint)
        badgeImageView = findViewById(R.id.badgeImageView)
        progressBar = findViewById(R.id.progressBar)
        btnOpenFileExplorer = findViewById(R.id.btnOpenFileExplorer)
        btnTakeImage = findViewById(R.id.btnTakeImage)
        btnFlash = findViewById(R.id.btnFlash)
        btnNext = findViewById(R.id.btnNext)
        btnCancel = findViewById(R.id.btnCancel)
        btnOpenFileExplorer?.setOnClickListener(this)
        btnTakeImage?.setOnClickListener(this)
        btnFlash?.setOnClickListener(this)
        btnNext?.setOnClickListener(this)
        btnCancel?.setOnClickListener(this)
        val gestureDetector = ScaleGestureDetector(
            this@CameraActivity,
            object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    // Pinch scaling multiplies the stored ratio: 1.0 times a scale factor of 1.5
                    // gives 1.5, and with a maximum of 1.2 it is clamped to 1.2 before it is sent.
                    // With no zoom state yet, the unclamped value is sent.
                    zoomRatio *= detector.scaleFactor
                    camera?.cameraInfo?.zoomState?.value?.let {
                        zoomRatio = zoomRatio.coerceIn(it.minZoomRatio, it.maxZoomRatio)
                    }
                    camera?.cameraControl?.setZoomRatio(zoomRatio)
                    return true
                }
            },
        )
        // Every touch on the preview goes through handlePreviewTouch, which separates taps from
        // pinch gestures.
        previewView?.setOnTouchListener { view, event -> handlePreviewTouch(this, gestureDetector, view, event) }
        // A failure here is only printed, and camera setup still continues.
        try {
            SmartCropper.buildImageDetector(this)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Without the permission, startCamera runs only from the grant callback, and only for
        // CAMERA; a denial just shows a toast.
        if (AppUtils.isPermissionGranted(this, Manifest.permission.CAMERA)) {
            startCamera()
        } else {
            AppUtils.requestPermission(this, { s ->
                if (s == Manifest.permission.CAMERA) {
                    startCamera()
                }
            }, {
                Toast.makeText(this, getString(R.string.camera_permission_str), Toast.LENGTH_SHORT).show()
            }, Manifest.permission.CAMERA)
        }

        // When ads are not removed, each value from clearResult decides whether a native ad is
        // requested; false loads nothing.
        if (!viewModel.repository.isAdsRemoved()) {
            viewModel.repository.clearResult.observe(this) {
                loadNativeAd(this, it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The window flag and immersive flags are applied again each time the activity returns to
        // the foreground.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        topLayout?.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets already submitted work finish but accepts no new tasks.
        executor?.shutdown()
    }

    companion object {
        /**
         * Runs on the main executor after the provider future has completed, so get() returns at
         * once. It builds a preview sized from the display width and preview height and a
         * quality-first capture use case with flash off, then binds both to the back camera for
         * this activity's lifecycle.
         */
        private fun bindCameraUseCases(activity: CameraActivity, cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
            activity.cameraProvider = cameraProviderFuture.get()
            val metrics = DisplayMetrics().also { activity.windowManager.defaultDisplay.getMetrics(it) }
            // The display height is used only when previewView is null.
            val screenHeight =
                activity.previewView?.measuredHeight ?: DisplayMetrics().also { activity.windowManager.defaultDisplay.getMetrics(it) }.heightPixels

            val previewUseCase = Preview.Builder()
                .setTargetResolution(Size(metrics.widthPixels, screenHeight))
                .build()

            val imageCaptureBuilder = ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
            // Capture rotation follows the preview's display, or ROTATION_0 when the view is not
            // attached to a display.
            val rotation = activity.previewView?.display?.rotation ?: Surface.ROTATION_0
            // Flash starts OFF, which is the first state of the cycle in onClick.
            activity.imageCapture = imageCaptureBuilder
                .setTargetRotation(rotation)
                .setFlashMode(ImageCapture.FLASH_MODE_OFF)
                .build()

            val cameraSelector = CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()

            try {
                // Must unbind the use-cases before rebinding them
                activity.cameraProvider?.unbindAll()

                // A variable number of use-cases can be passed here -  camera provides access to CameraControl & CameraInfo
                activity.camera = activity.cameraProvider?.bindToLifecycle(activity, cameraSelector, previewUseCase, activity.imageCapture)

                previewUseCase.setSurfaceProvider(activity.previewView?.surfaceProvider)

                activity.previewView?.let { previewView ->
                    previewView.viewTreeObserver.addOnGlobalLayoutListener(
                        OnLayoutReadyListener(previewView) {
                            // Focus on the centre of the preview once it has been laid out
                            val factory = SurfaceOrientedMeteringPointFactory(1f, 1f)
                            // With a 1 by 1 factory the coordinates are normalized, so 0.5, 0.5 is
                            // the centre of the surface.
                            val point = factory.createPoint(0.5f, 0.5f)
                            activity.camera?.cameraControl?.startFocusAndMetering(
                                FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF).build(),
                            )
                        },
                    )
                }
            } catch (exc: Exception) {
                // Any exception from unbinding, binding or setting up the initial focus is only
                // logged.
                Timber.e(exc, "Use case binding failed")
            }
        }

        /**
         * Requests an ad only when the observed value is true, and passes the loaded ad to
         * populateNativeAd.
         */
        private fun loadNativeAd(activity: CameraActivity, isEnable: Boolean) {
            if (isEnable) {
                NativeAdLoader.loadAd(activity, 1, activity.getString(R.string.editor_native), 2) {
                    populateNativeAd(activity, it)
                }
            }
        }

        /**
         * Binds the headline, plus the call-to-action and icon only when the ad has them, and
         * hides the view of each missing part. setNativeAd comes after the asset views are
         * assigned. The reveal runs 300 ms later on a Handler tied to the calling thread's looper.
         */
        private fun populateNativeAd(activity: CameraActivity, it: NativeAd) {
            val adView = activity.findViewById<NativeAdView>(R.id.nativeAdviewTop)
            val tvAdTitle = activity.findViewById<TextView>(R.id.tvAdTitle)
            val btnAction = activity.findViewById<Button>(R.id.btnAdCallToAction)
            val ivAdIcon = activity.findViewById<ImageView>(R.id.ivAdIcon)
            adView.headlineView = tvAdTitle
            (adView.headlineView as TextView).text = it.headline

            if (it.callToAction == null) {
                btnAction.visibility = View.INVISIBLE
            } else {
                btnAction.visibility = View.VISIBLE
                adView.callToActionView = btnAction
                btnAction.text = it.callToAction
            }
            if (it.icon == null) {
                ivAdIcon.visibility = View.GONE
            } else {
                adView.iconView = ivAdIcon
                ivAdIcon.setImageDrawable(it.icon?.drawable)
                ivAdIcon.visibility = View.VISIBLE
            }
            adView.setNativeAd(it)
            Handler().postDelayed(
                {
                    playAdTransition(adView)
                },
                300,
            )
        }

        /**
         * beginDelayedTransition must run before the visibility change so that the change animates
         * as a fade plus slide.
         */
        private fun playAdTransition(nativeAd: NativeAdView) {
            val transition = TransitionSet()
            transition.addTransition(Fade(Fade.IN))
            transition.addTransition(Slide())
            TransitionManager.beginDelayedTransition(nativeAd, transition)
            nativeAd.visibility = View.VISIBLE
        }

        @JvmStatic
        fun handlePreviewTouch(activity: CameraActivity, gestureDetector: ScaleGestureDetector, v: View, event: MotionEvent): Boolean {
            activity.tvCameraHint?.visibility = View.GONE
            if (event.action == MotionEvent.ACTION_UP) {
                val factory = SurfaceOrientedMeteringPointFactory(
                    activity.previewView?.width?.toFloat() ?: 0f,
                    activity.previewView?.height?.toFloat() ?: 0f,
                )
                val point = factory.createPoint(event.x, event.y)
                activity.camera?.cameraControl?.startFocusAndMetering(
                    FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                        .disableAutoCancel()
                        .build(),
                )
            } else {
                gestureDetector.onTouchEvent(event)
            }
            // Returning true consumes the touch, so the rest of the gesture keeps arriving here.
            return true
        }
    }

    private fun startCamera() {
        // The listener runs on the main executor because CameraX requires bindToLifecycle to be
        // called on the main thread.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener(
            {
                bindCameraUseCases(this, cameraProviderFuture)
            },
            ContextCompat.getMainExecutor(this),
        )
    }

    /**
     * Returns the screen to an empty batch: list cleared, count 0, placeholder image, and the
     * file-explorer button back in place of Cancel. It deletes no files.
     */
    private fun resetCaptureState() {
        selectedImagesList.clear()
        btnOpenFileExplorer?.visibility = View.VISIBLE
        btnCancel?.visibility = View.INVISIBLE
        badgeImageView?.setBadgeValue(0)
        badgeImageView?.setImageResource(R.drawable.ic_image_placeholder)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // An OK crop with data replaces the last path with the returned one when that is
            // non-empty, and shows the returned image as the badge thumbnail at 100 by 100.
            REQUEST_CROP -> {
                if (resultCode == Activity.RESULT_OK && null != data) {
                    val uri = data.getStringExtra("uri")
                    if (selectedImagesList.size > 0 && !uri.isNullOrEmpty()) {
                        selectedImagesList[selectedImagesList.size - 1] = uri
                    }
                    badgeImageView?.let { view ->
                        Glide.with(this)
                            .load(uri)
                            .apply(RequestOptions().override(100, 100))
                            .into(
                                view,
                            )
                    }
                } else {
                    // A cancelled crop deletes the last captured file and drops it from the batch,
                    // then shows the new last image; for example [a, b] becomes [a] with a as the
                    // thumbnail and a count of 1. The placeholder is set only when the list was
                    // already empty before this branch.
                    if (selectedImagesList.size > 0) {
                        val filePath = selectedImagesList[selectedImagesList.size - 1]
                        File(filePath).delete()
                        selectedImagesList.removeAt(selectedImagesList.size - 1)
                        if (!selectedImagesList.isNullOrEmpty()) {
                            if (badgeImageView != null) {
                                Glide.with(this)
                                    .load(selectedImagesList[selectedImagesList.size - 1])
                                    .apply(RequestOptions().override(100, 100))
                                    .into(badgeImageView!!)
                            }
                        }
                    } else {
                        badgeImageView?.setImageResource(R.drawable.ic_image_placeholder)
                    }
                    badgeImageView?.setBadgeValue(selectedImagesList.size)
                }
            }
            REQUEST_FILE_EXPLORER -> {
                // BatchPdfActivity is also started with this code, so an OK result from either it
                // or FileExplorerActivity closes the camera screen.
                if (resultCode == Activity.RESULT_OK) {
                    finish()
                }
            }
        }
    }
}
