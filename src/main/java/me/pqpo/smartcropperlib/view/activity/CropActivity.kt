/*
 * Loads the image at extra "file_path" into a CropImageView, and finishes at once if the extra is
 * missing. Done crops to the current corner points and shows the progress bar. It writes the
 * result as a JPEG at quality 90 into filesDir/images on a background thread. It then hands the
 * file to CropResultTask on the UI thread.
 */
package me.pqpo.smartcropperlib.view.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import app.color.format.AppUtils
import app.pdf.batch.CropResultTask
import app.ui.listener.LocaleBaseActivity
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import me.pqpo.smartcropperlib.view.CropImageView
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import java.io.File
import java.io.FileOutputStream

/**
 * Crops a captured page: the detected page corners can be moved, then Done saves the warped page
 * and returns its path as extra "uri".
 */
class CropActivity : LocaleBaseActivity() {

    @JvmField
    var progressBar: ProgressBar? = null
    private var cropImageView: CropImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop)
        progressBar = findViewById(R.id.progressBar)
        cropImageView = findViewById(R.id.cropImageView)
        val path = intent.getStringExtra("file_path") ?: return finish()
        cropImageView?.setImageBitmap(BitmapFactory.decodeFile(path))
        findViewById<View>(R.id.btnBack).setOnClickListener { finish() }
        findViewById<View>(R.id.btnDone).setOnClickListener { saveCrop() }
    }

    private fun saveCrop() {
        val view = cropImageView ?: return
        // A null crop leaves the screen as it was, with no progress bar and no file written.
        val cropped = view.crop(view.cropPoints) ?: return
        progressBar?.visibility = View.VISIBLE
        // mkdirs does nothing when the folder already exists, so repeated saves share it.
        val folder = File(filesDir, "images").apply { mkdirs() }
        // The file name comes from AppUtils.imageFileName.
        val output = File(folder, AppUtils.imageFileName(this, 0))
        doAsync {
            FileOutputStream(output).use { cropped.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
            uiThread { CropResultTask(it, output).invoke(it) }
        }
    }
}
