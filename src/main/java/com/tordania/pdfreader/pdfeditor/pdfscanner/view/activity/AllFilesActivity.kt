/*
 * Lists PDF files, lets the user sort, lay out and search them, and opens the picked one for the
 * screen chosen by the "type" extra. onCreate reads pickerType, sets the toolbar title and loads
 * the saved view and sort codes. It builds the adapter and then, once storage permission is held,
 * runs loadPdfFiles, which refills allFiles, sorts it and updates the empty-state text. A click on
 * a file with a positive fileId goes straight to launchNextActivity. Other files are first probed
 * for a password, then opened with PdfiumCore and handed to RenderPagesTask behind an importing
 * dialog. Search only changes what the adapter shows, never allFiles itself.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity

import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore
import app.ads.BottomSheetDialogHelper
import app.ads.DialogHelper
import app.color.format.AppUtils
import app.translate.PdfFile
import app.ui.adapter.RecentFilesAdapter
import app.ui.listener.AllFilesClickListener
import app.ui.listener.AllFilesClickListener2
import app.ui.listener.AllFilesDocumentCallback
import app.ui.listener.AllFilesViewModeListener
import app.ui.listener.FileDateComparator
import app.ui.listener.FileNameComparator
import app.ui.listener.FileSizeComparator
import app.ui.listener.ImportResultCallback
import app.ui.listener.LocaleAwareActivity
import app.ui.listener.PasswordUnlockListener
import app.ui.listener.RenderPagesTask
import app.ui.listener.SortOrderChangeListener2
import app.viewmodel.DocumentViewModel
import org.jetbrains.anko.doAsync
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Locale

class AllFilesActivity : LocaleAwareActivity() {
    /**
     * Null until onCreate builds it, so sortFiles and search calls made before then do nothing to
     * the list.
     */
    private var fileAdapter: RecentFilesAdapter? = null
    @JvmField
    var allFiles: ArrayList<PdfFile> = ArrayList()
    @JvmField
    var viewMode = 3
    @JvmField
    var sortMode = 0
    /**
     * Put in front of a file's raw path to build the Uri passed to openFileDescriptor when probing
     * for a password.
     */
    private val filePrefix = "file:///"
    /**
     * Injected by Koin; its repository supplies the saved view and sort codes and the list of
     * files stored by the app.
     */
    val fileViewModel: DocumentViewModel by viewModel()

    companion object {
        /** Read by the list's comparators and listeners as their filter marker. */
        const val DEFAULT_FILTER = 0

        @JvmStatic
        fun showImportingDialog(
            AllFilesActivity: AllFilesActivity,
            pdfDocument: PdfDocument,
            importResultCallback: ImportResultCallback,
        ) {

            val view = AllFilesActivity.layoutInflater.inflate(R.layout.dialog_importing_images, null, false)
            view.findViewById<TextView>(R.id.tvTitle).text = AllFilesActivity.getString(R.string.import_pdf_file)
            val importingDialog = DialogHelper.getInstance(AllFilesActivity).showWithWidthFraction(
                view, false, 0.85f
            )
            // The dialog is shown before the task is queued, so it is already visible while the
            // pages are being worked on.
            importingDialog?.show()
            AllFilesActivity.doAsync(
                task = RenderPagesTask(
                    AllFilesActivity,
                    pdfDocument,
                    importResultCallback,
                    view,
                )
            )
        }

        @JvmStatic
        fun launchNextActivity(AllFilesActivity: AllFilesActivity, intent: Intent) {
            when (AllFilesActivity.pickerType) {
                1 -> {
                    AppUtils.startActivityByName(
                        AllFilesActivity,
                        "me.pqpo.smartcropperlib.view.activity.ExtractTextActivity",
                        intent
                    )
                    AllFilesActivity.finish()
                }

                3 -> {
                    if (AllFilesActivity.pickerType == 2) {
                        intent.putExtra("show_tutorial", true)
                    }
                    AppUtils.startActivityByName(
                        AllFilesActivity,
                        "me.pqpo.smartcropperlib.view.activity.DocumentTranslationActivity",
                        intent
                    )
                    AllFilesActivity.finish()
                }

                else -> {
                    // Only the type-2 picker, which onCreate titles for signatures, asks the next
                    // screen to show its tutorial.
                    if (AllFilesActivity.pickerType == 2) {
                        intent.putExtra("show_tutorial", true)
                    }
                    AppUtils.startActivityByName(
                        AllFilesActivity,
                        "me.pqpo.smartcropperlib.view.activity.BatchPdfActivity",
                        intent
                    )
                    AllFilesActivity.finish()
                }
            }
        }

        // Checks allFiles rather than the adapter's filtered list, so an empty search result does
        // not show the no-file text.
        fun updateEmptyState(AllFilesActivity: AllFilesActivity) {
            val hasFiles = AllFilesActivity.allFiles.isNotEmpty()
            AllFilesActivity.findViewById<TextView>(R.id.tvNoFileFound).visibility =
                if (hasFiles) View.GONE else View.VISIBLE
        }
    }

    /**
     * Set from the "type" extra in onCreate; it picks both the toolbar title and the next screen.
     */
    var pickerType = -1

    /**
     * Collects PDFs from MediaStore and then appends the app's own stored files. The result goes
     * to onResult, which may be called more than once.
     */
    private  fun loadPdfFiles(onResult: (ArrayList<PdfFile>) -> Unit) {

        val collection = MediaStore.Files.getContentUri("external")

        val projection = arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MIME_TYPE
        )

        // Matches on the path suffix, so only entries whose stored path ends in .pdf are listed,
        // whatever their MIME type.
        val selection =
            "${MediaStore.Files.FileColumns.DATA} LIKE '%.pdf'"

        val list = arrayListOf<PdfFile>()

        // Runs on the calling thread; a null cursor skips straight to the repository step, and use
        // closes the cursor afterwards.
        contentResolver.query(
            collection,
            projection,
            selection,
            null,
            null
        )?.use { cursor ->

            while (cursor.moveToNext()) {

                // Column indexes follow the projection order: 0 DATA, 1 TITLE, 2 DATE_MODIFIED and
                // 3 SIZE.
                val path = cursor.getString(0)
                val file = File(path)
                // MediaStore rows can outlive their files, so only paths that still exist and are
                // not hidden are kept.
                if (!file.exists() || file.isHidden) continue
                val name = cursor.getString(1)
                val date = cursor.getLong(2)
                val size = cursor.getLong(3)
                list.add(
                    PdfFile(
                        path,
                        name,
                        date,
                        size
                    )
                )
            }
        }
        // Files stored by the app itself are added after the MediaStore results
        fileViewModel.repository.getAllFiles { files ->
            if (files.isNullOrEmpty()) {
                // A null or empty repository result still delivers the MediaStore list exactly
                // once.
                onResult(list)
            } else {
                files.forEach {
                    // Stored copies are expected at filesDir/pdf_files/<name>.pdf; entries without
                    // that file are left out.
                    val targetFile = File(
                        filesDir.absolutePath, "/pdf_files/" + "${it.name}.pdf"
                    )
                    if (targetFile.exists()) {
                        // The repository date is divided by 1000 to match MediaStore's
                        // DATE_MODIFIED seconds; for example, 1500 becomes 1. The !! throws if an
                        // entry has no date.
                        list.add(
                            PdfFile(
                                targetFile.absolutePath,
                                it.name,
                                it.date!! / 1000,
                                targetFile.length(),
                                false,
                                it.fileId
                            )
                        )
                    }
                    // Called inside forEach, so onResult fires once per repository entry with the
                    // same growing list. Callers clear and refill allFiles each time, so the last
                    // call leaves the full list.
                    onResult(list)
                }
            }
        }
    }

    /** Sorts the files by the chosen order and applies the chosen layout. */
    fun sortFiles() {
        // Sorts allFiles in place, so the search filter and later sorts start from this order.
        when (sortMode) {
            0 -> allFiles.sortWith(FileNameComparator.INSTANCE)
            1 -> allFiles.sortWith(FileDateComparator.instance)
            2 -> allFiles.sortWith(FileSizeComparator.instance)
        }
        fileAdapter?.setFiles(allFiles, viewMode)

        // A new LayoutManager is set on every call, so a changed viewMode takes effect right away;
        // the safe call tolerates a missing view.
        findViewById<RecyclerView>(R.id.rvFiles)?.apply {
            layoutManager = when (viewMode) {
                3 -> LinearLayoutManager(this@AllFilesActivity, RecyclerView.VERTICAL, false)
                4 -> GridLayoutManager(this@AllFilesActivity, 2)
                5 -> GridLayoutManager(this@AllFilesActivity, 3)
                else -> LinearLayoutManager(this@AllFilesActivity, RecyclerView.VERTICAL, false)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_files)

        // A missing extra or a null intent gives -1, which leads to the edit title and the
        // BatchPdfActivity route.
        pickerType = intent?.getIntExtra("type", -1) ?: -1

        when (pickerType) {
            0 -> findViewById<Toolbar>(R.id.toolbar).setTitle(getString(R.string.select_file_to_scan))
            2 -> findViewById<Toolbar>(R.id.toolbar).setTitle(
                getString(R.string.select_file_for_signature)
            )

            1 -> findViewById<Toolbar>(R.id.toolbar).setTitle(
                getString(R.string.select_file_for_extract_text)
            )

            else -> findViewById<Toolbar>(R.id.toolbar).setTitle(getString(R.string.select_file_to_edit))
        }
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
        // The saved codes are read before the adapter exists, so the first sortFiles call after
        // loading already uses them.
        viewMode = fileViewModel.repository.getViewAsType()
        sortMode = fileViewModel.repository.getSortBy()

        fileAdapter = RecentFilesAdapter(
            onFileClick@{ pdfFile, _ ->
                if (pdfFile.fileId > 0L) {
                    launchNextActivity(this@AllFilesActivity, Intent().apply {
                        putExtra("file_id", pdfFile.fileId)
                        putExtra("file_name", pdfFile.name)
                    })
                } else {
                    // A SecurityException while rendering means the file is password protected
                    var needPassword = false
                    try {
                        // PdfRenderer is opened and closed at once only as a probe; nothing is
                        // rendered here.
                        val fileDescriptor = contentResolver.openFileDescriptor(
                            Uri.parse(filePrefix + pdfFile.path),
                            "r"
                        )
                        fileDescriptor?.use { PdfRenderer(it).close() }
                    } catch (e: SecurityException) {
                        needPassword = true
                    } catch (e: java.lang.Exception) {
                        // Any other failure shows a toast and leaves the picker through the back
                        // dispatcher, ending this click.
                        Toast.makeText(
                            this@AllFilesActivity,
                            "Could not open! Pdf file corrupted",
                            Toast.LENGTH_SHORT
                        ).show()
                        onBackPressedDispatcher.onBackPressed()
                        return@onFileClick
                    }
                    if (needPassword) {
                        val file = File(pdfFile.path)
                        // Created before the existence check, but only used by the Open button's
                        // listener.
                        val documentCallback = AllFilesDocumentCallback(this@AllFilesActivity)
                        if (!file.exists()) {
                            Toast.makeText(
                                this@AllFilesActivity,
                                getString(R.string.file_does_not_exist),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // Builds a password dialog: Cancel is handled by
                            // AllFilesClickListener2, and Open by PasswordUnlockListener with the
                            // file and callback.
                            val passwordView =
                                layoutInflater.inflate(R.layout.dialog_enter_password, null, false)
                            passwordView.findViewById<AppCompatButton>(R.id.btnCancel)
                                .setOnClickListener(AllFilesClickListener2(this@AllFilesActivity))
                            passwordView.findViewById<AppCompatButton>(R.id.btnOpen)
                                .setOnClickListener(
                                    PasswordUnlockListener(passwordView, this@AllFilesActivity, file, documentCallback)
                                )
                            val passwordDialog = DialogHelper.getInstance(this@AllFilesActivity)
                                .showWithWidthFraction(passwordView, false, 0.85f)
                            passwordDialog?.show()
                        }

                    } else {
                        try {
                            val file = File(pdfFile.path)
                            if (file.exists()) {
                                val pfd =
                                    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                                // If Pdfium cannot open the file, the descriptor is closed and the
                                // error rethrown to the outer catch's toast. On success it stays
                                // open for the document.
                                val pdfDocument = try {
                                    PdfiumCore(this@AllFilesActivity).newDocument(pfd)
                                } catch (e: Exception) {
                                    pfd.close()
                                    throw e
                                }
                                // ImportResultCallback receives what RenderPagesTask produces from
                                // this document.
                                showImportingDialog(
                                    this@AllFilesActivity,
                                    pdfDocument,
                                    ImportResultCallback(this@AllFilesActivity)
                                )
                            } else {
                                Toast.makeText(
                                    this@AllFilesActivity,
                                    getString(R.string.file_does_not_exist),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e: Exception) {
                            Toast.makeText(
                                this@AllFilesActivity,
                                "Could not open! Pdf file corrupted",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            },
            NoOpFileClickHandler,
            "",
            false
        )

        findViewById<RecyclerView>(R.id.rvFiles).adapter = fileAdapter

        // Without permission, requestStoragePermission gets loadFilesAction and
        // retryPermissionAction; the retry lambda issues the same request again with the same two
        // actions.
        if (!AppUtils.hasStoragePermission(this)) {
            AppUtils.requestStoragePermission(
                this,
                loadFilesAction,
                retryPermissionAction
            )
        } else {
            loadPdfFiles {
                // The list is cleared before filling, so repeated onResult calls with the growing
                // list never duplicate entries.
                allFiles.clear()
                allFiles.addAll(it)
                sortFiles()
                updateEmptyState(this@AllFilesActivity)
            }
        }
    }

    /**
     * Does the same as the direct load in onCreate. As a property initializer, it exists before
     * onCreate runs.
     */
    private val loadFilesAction = { loadPdfFiles { list -> allFiles.clear();allFiles.addAll(list); sortFiles(); updateEmptyState(this) } }
    /**
     * The explicit type lets the lambda refer to itself when re-requesting permission.
     */
    private val retryPermissionAction: () -> Unit = {
        AppUtils.requestStoragePermission(
            this,
            loadFilesAction, retryPermissionAction
        )
    }


    /**
     * Returns true for every item, so any menu item counts as handled here.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        } else if (item.itemId == R.id.actionViewAs) {
            // Builds the view-as and sort-by bottom sheet; unknown codes preselect list layout and
            // name order.
            val view = layoutInflater.inflate(R.layout.item_view_as, null, false)
            view.findViewById<ImageView>(R.id.ivCancel)
                .setOnClickListener(AllFilesClickListener(this))
            val checkedId = when (viewMode) {
                3 -> view.findViewById<RadioButton>(R.id.btnList)
                4 -> view.findViewById<RadioButton>(R.id.btnGrid2)
                5 -> view.findViewById<RadioButton>(R.id.btnGrid3)
                else -> view.findViewById<RadioButton>(R.id.btnList)
            }.id
            view.findViewById<RadioGroup>(R.id.radioGroupViewAs).check(checkedId)
            val sortedId = when (sortMode) {
                0 -> view.findViewById<RadioButton>(R.id.btnSortByName)
                1 -> view.findViewById<RadioButton>(R.id.btnSortByDate)
                2 -> view.findViewById<RadioButton>(R.id.btnSortBySize)
                else -> view.findViewById<RadioButton>(R.id.btnSortByName)
            }.id
            view.findViewById<RadioGroup>(R.id.radioGroupSortBy).check(sortedId)
            // The listeners are attached after check(), so the preselection does not fire them and
            // cause a re-sort.
            view.findViewById<RadioGroup>(R.id.radioGroupViewAs)
                .setOnCheckedChangeListener(AllFilesViewModeListener(this,view))
            view.findViewById<RadioGroup>(R.id.radioGroupSortBy)
                .setOnCheckedChangeListener(SortOrderChangeListener2(this,view))
            val dialog = BottomSheetDialogHelper.getInstance(this).show(view, true)
            dialog?.showDialog()
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.all_files_menu, menu)
        (menu?.findItem(R.id.app_bar_search)?.actionView as SearchView).apply {
            queryHint = getString(R.string.search_here)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // An empty query restores the full list. Otherwise, names are matched by
                    // case-insensitive substring, with null names treated as empty; for example,
                    // "inv" matches "Invoice".
                    if (newText.isNullOrEmpty()) {
                        fileAdapter?.setFiles(allFiles, viewMode)
                    } else {
                        // Wrapping the filter result in a new ArrayList leaves allFiles unchanged
                        // for later queries.
                        fileAdapter?.setFiles(ArrayList(allFiles.filter {
                            (it.name ?: "").lowercase(Locale.getDefault())
                                .contains(newText.lowercase(Locale.getDefault()))
                        }), viewMode)
                    }
                    return true
                }

                // Submitting does nothing extra, because filtering already happens on every text
                // change.
                override fun onQueryTextSubmit(query: String?): Boolean = true
            })
        }
        return true
    }

}
