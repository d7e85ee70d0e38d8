package app.color.format

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.format.Formatter
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.ads.ActivityPermissionClickListener
import app.ads.BottomSheetDialogHelper
import app.ads.DeniedPermissionHandler
import app.ads.ForeverDeniedHandler
import app.ads.GrantedPermissionHandler
import app.ads.MediaScanCompletionListener
import app.ads.StoragePermissionClickListener
import app.translate.LanguageInfo
import app.translate.PdfFile
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's shared helpers: file names, dates and sizes, permissions, opening and sharing files,
 * keyboard, bitmaps and page rendering.
 */
object AppUtils {

    private val requestKeys = AtomicInteger()

    /**
     * Dates are epoch milliseconds (files) or seconds (the media store, and the lists that take its
     * unit); a value too small for milliseconds after 1973 is read as seconds. withTime adds the
     * hour and minute.
     */
    @JvmStatic
    fun formatDate(context: Context, date: Long?, withTime: Boolean): String {
        val pattern = if (withTime) "dd MMM yyyy, HH:mm" else "dd MMM yyyy"
        val millis = (date ?: 0L).let { if (it < 100_000_000_000L) it * 1000 else it }
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }

    @JvmStatic
    fun formatSize(context: Context, size: Long?): String = Formatter.formatShortFileSize(context, size ?: 0L)

    /** A name for a new document or picture, from the current date and time; no two are alike. */
    @JvmStatic
    fun generateFileName(context: Context): String = uniqueName("PDF_")

    /** The file name of the image of one page (index from 0); no two are alike. */
    @JvmStatic
    fun imageFileName(context: Context, index: Int): String = uniqueName("IMG_") + "_" + index + ".jpg"

    /** Per prefix, the last second named and how many names it has had. */
    private val lastStamps = HashMap<String, Pair<String, Int>>()

    /** The prefix and the date and time to the second, with a count added when the second repeats. */
    @Synchronized
    private fun uniqueName(prefix: String): String {
        val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val last = lastStamps[prefix]
        val count = if (last?.first == stamp) last.second + 1 else 0
        lastStamps[prefix] = Pair(stamp, count)
        return prefix + if (count == 0) stamp else stamp + "_" + count
    }

    /** The document's name: the file name without its extension. */
    @JvmStatic
    fun getFileName(file: File): String = file.nameWithoutExtension

    /** Orders the app's own documents newest first. */
    @JvmStatic
    fun orderFiles(files: MutableList<PdfFile>) {
        files.sortByDescending { it.date ?: 0L }
    }

    @JvmStatic
    fun isPermissionGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** From SDK 30 the app reads shared storage with all-files access, below with the runtime permission. */
    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean =
        if (Build.VERSION.SDK_INT >= 30) Environment.isExternalStorageManager()
        else isPermissionGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Runs onGranted at once when storage may be read, else shows the permission sheet: its allow
     * button asks for access (the settings screen from SDK 30), the other closes it.
     */
    @JvmStatic
    fun requestStoragePermission(activity: Activity, onGranted: () -> Unit, onDenied: () -> Unit) {
        if (hasStoragePermission(activity)) {
            onGranted()
        } else {
            val sheet = activity.layoutInflater.inflate(R.layout.dialog_storage_permission, null, false)
            sheet.findViewById<View>(R.id.btnAllow).setOnClickListener(StoragePermissionClickListener(activity, onGranted, onDenied))
            sheet.findViewById<View>(R.id.btnCancel).setOnClickListener(ActivityPermissionClickListener(activity))
            BottomSheetDialogHelper.getInstance(activity).show(sheet, false)?.showDialog()
        }
    }

    /**
     * Asks for the permissions; onGranted gets each one granted; a refusal runs onDenied for each, or,
     * when the user asked not to be asked again, opens the app's settings.
     */
    @JvmStatic
    fun requestPermission(activity: Activity, onGranted: (String) -> Unit, onDenied: () -> Unit, vararg permissions: String) {
        val missing = permissions.filter { !isPermissionGranted(activity, it) }
        if (missing.isEmpty()) {
            permissions.forEach(onGranted)
            return
        }
        permissions.filter { it !in missing }.forEach(onGranted)
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        launcher = (activity as androidx.activity.ComponentActivity).activityResultRegistry.register(
            "permission_" + requestKeys.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher.unregister()
            GrantedPermissionHandler(onGranted).invoke(result.filterValues { it }.keys.toList())
            val denied = result.filterValues { !it }.keys.toList()
            val foreverDenied = denied.filter { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            if (foreverDenied.isNotEmpty()) ForeverDeniedHandler(activity).invoke(foreverDenied)
            else if (denied.isNotEmpty()) DeniedPermissionHandler(onDenied).invoke(denied)
        }
        launcher.launch(missing.toTypedArray())
    }

    @JvmStatic
    fun isSdkAtLeast(version: Int): Boolean = Build.VERSION.SDK_INT >= version

    @JvmStatic
    fun isFinishingOrDestroyed(activity: Activity): Boolean = activity.isFinishing || activity.isDestroyed

    @JvmStatic
    fun isSignedIn(context: Context): Boolean = GoogleSignIn.getLastSignedInAccount(context) != null

    /**
     * Renames the file in its folder (the .pdf ending is kept); onDone gets the new file once the
     * media scan of the old path has dropped its entry, or null.
     */
    @JvmStatic
    fun renameFile(context: Context, newName: String, path: String, onDone: (File?) -> Unit) {
        val file = File(path)
        val renamed = File(file.parentFile, newName + "." + file.extension)
        if (!renamed.exists() && file.renameTo(renamed)) {
            MediaScannerConnection.scanFile(context, arrayOf(renamed.path), null, null)
            MediaScannerConnection.scanFile(context, arrayOf(path), null, MediaScanCompletionListener(context, onDone, renamed))
        } else {
            onDone(null)
        }
    }

    private fun uriFor(context: Context, path: String): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".provider", File(path))

    @JvmStatic
    fun openFile(activity: Activity, path: String) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uriFor(activity, path), "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startChooser(activity, intent)
    }

    @JvmStatic
    fun shareFile(activity: Activity, path: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, uriFor(activity, path)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startChooser(activity, intent)
    }

    @JvmStatic
    @JvmOverloads
    fun shareText(activity: Activity, text: String, subject: String? = null) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        subject?.let { intent.putExtra(Intent.EXTRA_SUBJECT, it) }
        startChooser(activity, intent)
    }

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    private fun startChooser(activity: Activity, intent: Intent) {
        try {
            activity.startActivity(Intent.createChooser(intent, null))
        } catch (ignored: ActivityNotFoundException) {
        }
    }

    /** Starts a screen named by its class, with the given intent's extras. */
    @JvmStatic
    fun startActivityByName(activity: Activity, className: String, intent: Intent) {
        activity.startActivity(intent.setClassName(activity, className))
    }

    /** Runs a viewer tool's action. */
    @JvmStatic
    fun performAction(activity: Activity, action: () -> Unit) {
        action()
    }

    @JvmStatic
    fun showKeyboard(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        activity.currentFocus?.let { manager.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow((activity.currentFocus ?: activity.window.decorView).windowToken, 0)
    }

    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap, angle: Float): Bitmap {
        if (angle % 360f == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(angle) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /** Scales the bitmap down, keeping its shape, so that it fits maxWidth by maxHeight. */
    @JvmStatic
    fun resizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        if (scale >= 1f) return bitmap
        return Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
    }

    /** A width by height picture of one page on white, or null when the page can't be drawn. */
    @JvmStatic
    fun renderPageBitmap(context: Context, core: PdfiumCore, document: PdfDocument, page: Int, width: Int, height: Int): Bitmap? =
        try {
            core.openPage(document, page)
            val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(android.graphics.Color.WHITE)
            core.renderPageBitmap(document, bitmap, page, 0, 0, width, height)
            bitmap
        } catch (e: Exception) {
            null
        }

    /** The languages a document can be in, for the translation and text tools. */
    @JvmStatic
    fun getLanguages(): ArrayList<LanguageInfo> = app.translate.LanguageRepository().languages
}
