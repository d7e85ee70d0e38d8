/*
 * Shows the signed-in user's Drive files and downloads one when it is tapped. onCreate either
 * starts Google sign-in, whose result comes back in onActivityResult, or goes straight to
 * loadFiles with the saved account. loadFiles builds the Drive client, keeps it in driveService
 * and runs the listing off the main thread. A tap calls download, which needs that stored service,
 * shows a progress dialog and starts the download in the background, sharing one future holder
 * between the cancel button, the downloader and its progress listener.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.DialogHelper
import app.ads.DriveExecutor
import app.ads.DriveFileDownloader
import app.ads.DriveFileListLoader
import app.translate.PdfFile
import app.ui.adapter.DriveFilesAdapter
import app.ui.binding.ProgressDialogBinding
import app.ui.listener.DriveDownloadProgressListener
import app.ui.listener.DriveFileListCallback
import app.ui.listener.DriveQueryFailureListener
import app.ui.listener.GoogleDriveDownloadClickListener
import app.ui.listener.GoogleDriveFinishObserver
import app.ui.listener.LocaleBaseActivity
import app.viewmodel.ScanViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Tasks
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import org.jetbrains.anko.doAsync
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The PDFs in the user's Google Drive: signs in when needed, lists the files and downloads the one
 * tapped, then opens it in the viewer.
 */
class GoogleDriveActivity : LocaleBaseActivity() {

    companion object {
        const val DEFAULT_STATE = 0
        const val INIT_MARKER = 0

        /** Opens a downloaded file in the viewer. */
        @JvmStatic
        fun openDownloadedFile(activity: GoogleDriveActivity, destination: File, mimeType: String) {
            val intent = Intent(activity, PdfViewerActivity::class.java)
            // The viewer gets the local copy's path, name, modified time and size.
            intent.putExtra("pdf_file", PdfFile(destination.path, destination.name, destination.lastModified(), destination.length()))
            activity.startActivity(intent)
        }
    }

    @JvmField
    val viewModel: Lazy<ScanViewModel> = viewModel()

    @JvmField
    var driveFiles: ArrayList<com.google.api.services.drive.model.File>? = null

    @JvmField
    var driveFilesAdapter: DriveFilesAdapter? = null

    /**
     * Request code for the sign-in screen; onActivityResult compares against it as
     * this.requestCode because its parameter has the same name.
     */
    @JvmField
    val requestCode = 1

    lateinit var binding: Binding
    /**
     * Null until loadFiles runs, and download returns without doing anything while it is null.
     */
    private var driveService: DriveExecutor? = null

    /** The views the Drive screen's callbacks update. */
    class Binding(@JvmField val loadingView: View, @JvmField val tvEmpty: TextView, @JvmField val rvFiles: RecyclerView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_google_drive)
        binding = Binding(findViewById(R.id.loadingView), findViewById(R.id.tvEmpty), findViewById(R.id.rvFiles))
        /**
         * A tap on a file downloads it; the adapter's second callback does nothing here.
         */
        driveFilesAdapter = DriveFilesAdapter({ file, _ -> download(file) }, { _, _, _ -> }, getString(R.string.main_native), false)
        binding.rvFiles.layoutManager = LinearLayoutManager(this)
        binding.rvFiles.adapter = driveFilesAdapter
        viewModel.value.repository.closeRequested.observe(this, GoogleDriveFinishObserver(this))
        val account = GoogleSignIn.getLastSignedInAccount(this)
        /**
         * With no saved account, sign-in asks for the email and the same DRIVE_FILE scope that the
         * credential in loadFiles uses.
         */
        if (account == null) {
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().requestScopes(Scope(DriveScopes.DRIVE_FILE)).build()
            startActivityForResult(GoogleSignIn.getClient(this, options).signInIntent, requestCode)
        } else {
            loadFiles(account)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            // A failed or cancelled sign-in closes the screen, since there is nothing to list
            // without an account; the result code is not checked, the task decides.
            GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener { loadFiles(it) }
                .addOnFailureListener { finish() }
        }
    }

    private fun loadFiles(account: GoogleSignInAccount) {
        val credential = GoogleAccountCredential.usingOAuth2(this, setOf(DriveScopes.DRIVE_FILE))
        // The credential acts for the chosen account with the DRIVE_FILE scope, matching what
        // sign-in asked for.
        credential.selectedAccount = account.account
        val drive = Drive.Builder(AndroidHttp.newCompatibleTransport(), GsonFactory(), credential)
            .setApplicationName(getString(R.string.app_name)).setRootUrl(getString(R.string.drive_root_url)).build()
        val service = DriveExecutor(drive)
        driveService = service
        // The loading view is shown before the listing starts; the success and failure listeners
        // take over from here.
        binding.loadingView.visibility = View.VISIBLE
        // Tasks.call runs the listing on the service's executor and delivers its result or
        // exception to the listeners on the main thread.
        Tasks.call(service.executor, DriveFileListLoader(service))
            .addOnSuccessListener(DriveFileListCallback(this))
            .addOnFailureListener(DriveQueryFailureListener(this))
    }

    /** Downloads the file into the app's Drive folder with a progress dialog, then opens it. */
    private fun download(file: com.google.api.services.drive.model.File) {
        val service = driveService ?: return
        // Files land in filesDir/drive under their Drive name, so two Drive files with the same
        // name share one local path.
        val folder = File(filesDir, "drive").apply { mkdirs() }
        val destination = File(folder, file.name)
        val dialogView = layoutInflater.inflate(R.layout.dialog_progress, null, false)
        val progressBinding = ProgressDialogBinding(
            dialogView as ConstraintLayout, dialogView.findViewById<AppCompatButton>(R.id.btnCancel),
            dialogView.findViewById<ProgressBar>(R.id.progressBar), dialogView.findViewById<LinearProgressIndicator>(R.id.progressIndicator),
            dialogView.findViewById<TextView>(R.id.tvTitle)
        )
        // An empty holder is made first because the cancel listener, the downloader and the
        // progress listener must all hold it before doAsync returns the future stored in it.
        val future = Ref.ObjectRef<java.util.concurrent.Future<Unit>>()
        progressBinding.cancelButton.setOnClickListener(GoogleDriveDownloadClickListener(future, destination, this))
        DialogHelper.getInstance(this).showWithWidthFraction(dialogView, false, 0.85f)?.show()
        future.element = doAsync(
            null,
            DriveFileDownloader(destination, file.mimeType, { }, future, service, file.id,
                DriveDownloadProgressListener(this, future, destination, file, progressBinding))
        )
    }


}
