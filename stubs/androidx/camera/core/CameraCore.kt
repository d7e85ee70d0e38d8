// Stand-in for CameraX (not served; the camera is a device): a back camera whose capture writes a
// plain generated image to the requested file. Only the members the app calls.
@file:JvmName("CameraCore")
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.Size
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor

open class UseCase

class ZoomState(val zoomRatio: Float, val minZoomRatio: Float, val maxZoomRatio: Float)

class CameraInfo {
    internal val zoom = MutableLiveData(ZoomState(1f, 1f, 4f))
    val zoomState: LiveData<ZoomState> get() = zoom
}

class CameraControl internal constructor(private val info: CameraInfo) {
    fun setZoomRatio(ratio: Float) {
        // The zoom ratio is clamped to a fixed 1 to 4 range and published at once; CameraX takes
        // the range from the device and applies the ratio asynchronously, returning a future.
        info.zoom.value = ZoomState(ratio.coerceIn(1f, 4f), 1f, 4f)
    }

    fun startFocusAndMetering(action: FocusMeteringAction) {}
}

class Camera internal constructor() {
    private val info = CameraInfo()
    val cameraInfo: CameraInfo get() = info
    val cameraControl = CameraControl(info)
}

class CameraSelector private constructor() {
    class Builder {
        fun requireLensFacing(lensFacing: Int) = this
        fun build() = CameraSelector()
    }

    companion object {
        const val LENS_FACING_BACK = 1
    }
}

open class MeteringPoint(val x: Float, val y: Float, val size: Float, val surfaceAspectRatio: android.util.Rational?)

class SurfaceOrientedMeteringPointFactory(private val width: Float, private val height: Float) {
    fun createPoint(x: Float, y: Float) = MeteringPoint(if (width > 0) x / width else x, if (height > 0) y / height else y, 0.15f, null)
}

class FocusMeteringAction private constructor(val point: MeteringPoint) {
    class Builder(private val point: MeteringPoint, flags: Int) {
        fun disableAutoCancel() = this
        fun setAutoCancelDuration(duration: Long, unit: java.util.concurrent.TimeUnit) = this
        fun build() = FocusMeteringAction(point)
    }

    companion object {
        const val FLAG_AF = 1
    }
}

class Preview private constructor() : UseCase() {
    interface SurfaceProvider

    class Builder {
        fun setTargetResolution(size: Size) = this
        fun build() = Preview()
    }

    fun setSurfaceProvider(provider: SurfaceProvider?) {}
}

class ImageCaptureException(message: String) : Exception(message)

class ImageCapture private constructor(var flashMode: Int) : UseCase() {
    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(error: ImageCaptureException)
    }

    class Builder {
        private var flashMode = FLASH_MODE_OFF
        fun setCaptureMode(mode: Int) = this
        fun setTargetRotation(rotation: Int) = this
        fun setFlashMode(mode: Int) = apply { flashMode = mode }
        fun build() = ImageCapture(flashMode)
    }

    /** Writes a plain 1200x1600 page-like JPEG (a white sheet on a grey desk) to the file. */
    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        executor.execute {
            try {
                // The file always holds the same generated image, a white rectangle from (150,200)
                // to (1050,1400) on dark grey, not a camera frame as in CameraX.
                val bitmap = Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.DKGRAY)
                canvas.drawRect(150f, 200f, 1050f, 1400f, Paint().apply { color = Color.WHITE })
                FileOutputStream(options.file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                callback.onImageSaved(OutputFileResults())
            } catch (e: Exception) {
                callback.onError(ImageCaptureException(e.message ?: "capture failed"))
            }
        }
    }

    companion object {
        const val FLASH_MODE_AUTO = 0
        const val FLASH_MODE_ON = 1
        const val FLASH_MODE_OFF = 2
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
    }
}
