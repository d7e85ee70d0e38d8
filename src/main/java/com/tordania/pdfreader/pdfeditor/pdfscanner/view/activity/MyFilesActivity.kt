/*
 * Lists the user's stored PDFs in a RecyclerView, built from repository records whose file still
 * exists under the app's private pdf_files folder. onCreate reads the saved view and sort modes
 * first, then builds the adapter with two callbacks: a tap opens the viewer, and the more-options
 * callback opens a bottom sheet of per-file actions. loadFiles rebuilds fileList on create and on
 * every resume. The options menu adds a name search over fileList and a view-as/sort sheet whose
 * listeners receive this activity. Drive upload needs initDriveService to have set driveService,
 * which follows a successful sign-in result in onActivityResult.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity

import android.accounts.Account
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.TaskExecutors
import com.google.api.client.extensions.android.http.AndroidHttp
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.drive.Drive
import com.google.api.services.drive.DriveScopes
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import app.ads.BottomSheetDialogHelper
import app.ads.DriveExecutor
import app.color.format.AppUtils
import app.translate.PdfFile
import app.ui.adapter.RecentFilesAdapter
import app.ui.listener.BookmarkButtonUpdater
import app.ui.listener.MyFilesAdClickListener
import app.ui.listener.BookmarkClickListener2
import app.ui.listener.DeleteFileDialogClickListener
import app.ui.listener.DriveSignInClickListener
import app.ui.listener.FileActionClickListener
import app.ui.listener.FileDetailClickListener
import app.ui.listener.LocaleAwareActivity
import app.ui.listener.MyFilesClickListener
import app.ui.listener.MyFilesSortListener
import app.ui.listener.MyFilesViewModeListener
import app.ui.listener.RenameFileClickListener2
import app.ui.listener.ReviewFailureListener
import app.ui.listener.SignInSuccessListener
import app.ui.listener.UploadErrorListener
import app.ui.listener.UploadSuccessListener
import app.viewmodel.RenameViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Locale

class MyFilesActivity : LocaleAwareActivity() {

    /**
     * Exposed as a plain public field; it is null until onCreate builds the adapter, so every use
     * goes through a safe call.
     */
    @JvmField

    var filesAdapter: RecentFilesAdapter? = null
    @JvmField
    var driveService: DriveExecutor? = null
    /**
     * The file uploadSelectedFile sends; while it is null that method does nothing, not even
     * showing its dialog.
     */
    @JvmField
    var selectedFile: PdfFile? = null
    /**
     * Kept from onCreateOptionsMenu so onBackPressed can reach the search view; it is null until
     * the menu is created.
     */
    private var optionsMenu: Menu? = null
    /**
     * Koin-injected; its repository supplies the file records and the saved view and sort modes.
     */
    val fileRepository: RenameViewModel by viewModel()

    /**
     * Always holds the full unfiltered list; search hands the adapter a separate filtered copy, so
     * back and an empty query can restore this one.
     */
    @JvmField
    var fileList = ArrayList<PdfFile>()
    // 3 = list, 4 = two-column grid, 5 = three-column grid
    @JvmField
    var viewMode = 3
    // 0 = by name, 1 = by date, 2 = by size
    @JvmField
    var sortMode = 0

    /**
     * Compared against requestCode in onActivityResult; it is an instance field rather than a
     * const.
     */
    @JvmField
    val GOOGLE_SIGN_IN_REQUEST = 100

    companion object {
        const val NO_REQUEST_CODE = 0
    }

    /**
     * Reflects the full fileList, not a search result, so an empty search does not show this text.
     */
    fun updateEmptyState() {
        findViewById<TextView>(R.id.tvNoFileFound)
            .visibility = if (fileList.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Each record maps to filesDir/pdf_files/<name>.pdf, so a record named "report" needs
     * report.pdf; records without a file are skipped. The date is divided by 1000, so
     * 1700000000123 becomes 1700000000, and a null date throws at the !! operator.
     */
    fun loadFiles() {
        fileRepository.repository.getAllFiles { list ->
            fileList.clear()
            list?.forEach { tblFile ->
                val file = File(filesDir.absolutePath, "/pdf_files/${tblFile.name}.pdf")
                if (file.exists()) {
                    fileList.add(PdfFile(file.absolutePath, tblFile.name, tblFile.date!! / 1000, file.length(), false, tblFile.fileId))
                }
            }
            // The empty state is set before ordering; the adapter then gets the ordered list
            // together with the current viewMode.
            updateEmptyState()
            AppUtils.orderFiles(fileList)
            filesAdapter?.setFiles(fileList, viewMode)
        }

    }

    /**
     * viewMode 3 gives a vertical list, 4 a two-column grid and 5 a three-column grid; any other
     * value falls back to the list, and a null view is ignored.
     */
    fun applyLayoutManager(recyclerView: RecyclerView?) {
        recyclerView?.layoutManager = when (viewMode) {
            3 -> LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            4 -> GridLayoutManager(this, 2)
            5 -> GridLayoutManager(this, 3)
            else -> LinearLayoutManager(this, RecyclerView.VERTICAL, false) // fallback
        }
    }

    /**
     * The credential asks only for the DRIVE_FILE scope; a null account leaves driveService
     * unchanged, so an earlier client stays in use.
     */
    fun initDriveService(account: Account?) {
        if (account != null) {
            val credential = GoogleAccountCredential.usingOAuth2(
                this,
                setOf(DriveScopes.DRIVE_FILE)
            )
            credential.selectedAccount = account
            val driveService = Drive.Builder(
                AndroidHttp.newCompatibleTransport(),
                GsonFactory(),
                credential
            ).setApplicationName("Test App")
                .setRootUrl(getString(R.string.drive_root_url))
                .build()
            this.driveService = DriveExecutor(driveService)
        }
    }

    /**
     * The dialog is non-cancelable and is handed to both listeners, which run on the main thread.
     * let returns the Task from addOnFailureListener, never null, so the elvis branch dismisses
     * the dialog only when driveService or findFileIdAsync yields null.
     */
    fun uploadSelectedFile() {
        selectedFile?.let { file ->
            val pd = ProgressDialog(this)
            pd.setTitle("Upload to google drive")
            pd.setMessage("Please wait....")
            pd.setCancelable(false)
            pd.show()
            driveService?.findFileIdAsync(file.name, file.path)?.let { task ->
                task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, UploadSuccessListener(pd, this))
                task.addOnFailureListener(TaskExecutors.MAIN_THREAD, UploadErrorListener(pd, this))
            } ?: pd.dismiss()
        }

    }

    /**
     * Only a result for request 100 with RESULT_OK goes further; a cancelled or failed sign-in is
     * dropped without feedback.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == GOOGLE_SIGN_IN_REQUEST && resultCode == Activity.RESULT_OK) {
            GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD, SignInSuccessListener(this))
                .addOnFailureListener(TaskExecutors.MAIN_THREAD, ReviewFailureListener())
        }

    }

    /**
     * If the search box is open, back collapses it and restores the full list instead of leaving
     * the screen.
     */
    override fun onBackPressed() {
        val searchItem = optionsMenu?.findItem(R.id.app_bar_search)
        val searchView = searchItem?.actionView as androidx.appcompat.widget.SearchView?

        if (searchView != null && !searchView.isIconified) {
            searchView.isIconified = true // collapse the SearchView (hide search box)
            filesAdapter?.setFiles(fileList, viewMode)
        } else {
            super.onBackPressed() // normal back
        }
    }

    /**
     * The modes are read before the adapter and layout manager are built, because
     * applyLayoutManager and setFiles both read viewMode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_files)
        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.my_files)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)

        viewMode = fileRepository.repository.getViewAsType()
        sortMode = fileRepository.repository.getSortBy()

        filesAdapter = RecentFilesAdapter({ file, pos ->
            val intent = Intent(this, PdfViewerActivity::class.java)
            intent.putExtra("pdf_file", file)
            startActivity(intent)
        }, { file, pos ->
            val view = layoutInflater.inflate(R.layout.item_file_more_options, null, false)
            view.findViewById<ImageView>(R.id.ivCancel).setOnClickListener(MyFilesClickListener(this))
            view.findViewById<AppCompatButton>(R.id.btnUploadToDrive).visibility = View.VISIBLE
            view.findViewById<AppCompatButton>(R.id.btnUploadToDrive).setOnClickListener(DriveSignInClickListener(this, file))
            view.findViewById<TextView>(R.id.tvHeader).text = file.name
            view.findViewById<TextView>(R.id.tvHeaderDate).text = AppUtils.formatDate(this, file.date, true)
            // The bookmark button's state comes from the repository query on the file path, which
            // the updater applies to this sheet view.
            fileRepository.isBookmarkFile(file.path, BookmarkButtonUpdater(view, this))
            view.findViewById<AppCompatButton>(R.id.btnRename).setOnClickListener(RenameFileClickListener2(this, file))
            view.findViewById<AppCompatButton>(R.id.btnBookmark).setOnClickListener(BookmarkClickListener2(file, this))
            view.findViewById<AppCompatButton>(R.id.btnShare).setOnClickListener(FileActionClickListener(this, file))
            view.findViewById<AppCompatButton>(R.id.btnDelete).setOnClickListener(DeleteFileDialogClickListener(this, file))
            view.findViewById<AppCompatButton>(R.id.btnDetail).setOnClickListener(FileDetailClickListener(this, file))

            // The helper reads the activity from a shared field, so it is set again before each
            // getInstance call.
            BottomSheetDialogHelper.activity = this
            val mBottomSheetDialog = BottomSheetDialogHelper.getInstance()?.show(view, true)
            mBottomSheetDialog?.showDialog()

        }, "", true)
        applyLayoutManager(findViewById<RecyclerView>(R.id.rvFiles))

        findViewById<RecyclerView>(R.id.rvFiles).adapter = filesAdapter

        // onResume runs right after onCreate and loads again, so the first screen loads twice; the
        // clear in loadFiles keeps that harmless.
        loadFiles()

    }

    /**
     * Always returns true, so any item, even one not matched here, counts as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.actionViewAs -> {
                val view = layoutInflater.inflate(R.layout.item_view_as, null, false)

                view.findViewById<ImageView>(R.id.ivCancel).setOnClickListener(MyFilesAdClickListener(this))
                // Preselects the radio buttons for the current modes; unknown values select list
                // and name, matching the fallbacks elsewhere.
                val rbView: RadioButton = when (viewMode) {
                    3 -> view.findViewById(R.id.btnList)
                    4 -> view.findViewById(R.id.btnGrid2)
                    5 -> view.findViewById(R.id.btnGrid3)
                    else -> view.findViewById(R.id.btnList)
                }
                view.findViewById<RadioGroup>(R.id.radioGroupViewAs).check(rbView.id)
                val rbSortBy: RadioButton = when (sortMode) {
                    0 -> view.findViewById(R.id.btnSortByName)
                    1 -> view.findViewById(R.id.btnSortByDate)
                    2 -> view.findViewById(R.id.btnSortBySize)
                    else -> view.findViewById(R.id.btnSortByName)
                }
                view.findViewById<RadioGroup>(R.id.radioGroupSortBy).check(rbSortBy.id)
                // Listeners are attached after check(), so the preselection above does not fire
                // them.
                view.findViewById<RadioGroup>(R.id.radioGroupViewAs).setOnCheckedChangeListener(MyFilesViewModeListener(this, view))
                view.findViewById<RadioGroup>(R.id.radioGroupSortBy).setOnCheckedChangeListener(MyFilesSortListener(this, view))

                BottomSheetDialogHelper.activity = this
                val mBottomSheetDialog = BottomSheetDialogHelper.getInstance()?.show(view, true)
                mBottomSheetDialog?.showDialog()
            }
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        optionsMenu = menu
        menuInflater.inflate(R.menu.all_files_menu, menu)
        val searchView = menu?.findItem(R.id.app_bar_search)?.actionView as androidx.appcompat.widget.SearchView
        searchView.queryHint = getString(R.string.search_here)
        searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            // Filtering happens only on submit; onQueryTextChange does nothing, so typing alone
            // leaves the list as it is.
            override fun onQueryTextSubmit(p0: String?): Boolean {
                if (p0.isNullOrEmpty()) {
                    filesAdapter?.setFiles(fileList, viewMode)
                } else {
                    val filteredList = ArrayList<PdfFile>()
                    fileList.forEach { file ->
                        if ((file.name ?: "").lowercase(Locale.getDefault()).contains(p0.lowercase(Locale.getDefault()))) {
                            filteredList.add(file)
                        }
                    }
                    filesAdapter?.setFiles(filteredList, viewMode)
                }
                return true
            }

            override fun onQueryTextChange(p0: String?): Boolean {

                return true
            }

        })
        return true
    }

    /**
     * Reloads on every return to the screen, so renames, deletes or new files made elsewhere show
     * up.
     */
    override fun onResume() {
        super.onResume()
        loadFiles()
    }


}
