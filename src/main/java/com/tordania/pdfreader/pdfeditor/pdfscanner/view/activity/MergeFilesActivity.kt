/*
 * Lists PDF files found through MediaStore together with PDFs kept in the app's own storage, and
 * lets the user pick several of them to merge, with sorting, list or grid layouts and name search.
 * allFiles holds what the list shows, and selectedFiles holds the picks reported by the adapter.
 * viewMode and sortMode decide how refreshFileList orders and lays out allFiles. Merging walks
 * selectedFiles by position through importSelectedFile: each file's asynchronous callback moves on
 * to the next position, adding to one shared paths list, until launchBatchIfLast reaches the last
 * file and opens the batch PDF screen with every collected path.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity

import android.content.Intent
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import com.shockwave.pdfium.PdfDocument
import com.shockwave.pdfium.PdfiumCore

import app.ads.BottomSheetDialogHelper
import app.ads.DialogHelper
import app.color.format.AppUtils
import app.translate.PdfFile
import app.ui.adapter.FileListAdapter
import app.ui.listener.DescendingFileComparator
import app.ui.listener.FileNameComparator3
import app.ui.listener.FileSizeComparator2
import app.ui.listener.LocaleAwareActivity
import app.ui.listener.MergeButtonClickListener
import app.ui.listener.PdfPageExportTask
import app.viewmodel.DocumentViewModel

import org.jetbrains.anko.doAsync
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.io.File
import java.util.ArrayList
import java.util.Locale

/**
 * Screen for picking files to merge; all loading, importing and list state live in this one
 * activity, so its fields are shared by the asynchronous callbacks below.
 */
class MergeFilesActivity : LocaleAwareActivity() {
    companion object {
        /** Read by the merge list's comparators and callbacks as their selection marker. */
        const val NO_SELECTION_INDEX = -1
    }


    // View model
    val viewModel: DocumentViewModel by viewModel()

    // file recyclerview adapter
    private var adapter: FileListAdapter? = null

    // files list
    @JvmField
    val allFiles = ArrayList<PdfFile>()

    // view mode - 3 for linear recyclerview, 4 for 2grid recyclerview and 5 for 3grid recyclerview
    @JvmField
    var viewMode = 3

    // sort mode - 0 for sort by name, 1 for sort by date and 2 for sort by size
    @JvmField
    var sortMode = 0

    // Path prefix
    private val filePrefix = "file:///"

    // list of selected files to merge
    @JvmField
    val selectedFiles = ArrayList<PdfFile>()

    // method calling when storage permission allowed
    private fun loadFilesAction() {
        // Replaces the whole list instead of adding to it, then sorts before the adapter sees it;
        // the empty-text check runs last, once allFiles holds its final contents.
        loadPdfFiles {
            allFiles.clear()
            allFiles.addAll(it)
            refreshFileList()
            updateEmptyView()
        }
    }

    // method calling on retry permission grant if denied previously
    private fun retryLoadAction() {
        // Passes itself as the retry callback, so another denial offers the permission request
        // again.
        AppUtils.requestStoragePermission(this, ::loadFilesAction, ::retryLoadAction)
    }

    // Get all pdf file
    fun loadPdfFiles(
        onResult: (ArrayList<PdfFile>) -> Unit
    ) {
        // The cursor is read by column position, so the indices 0 to 3 used below depend on this
        // projection order.
        val uri = MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.TITLE,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MIME_TYPE
        )

        // Keeps only rows whose stored path ends in ".pdf".
        val selection = "${MediaStore.Files.FileColumns.DATA} LIKE '%.pdf'"
        val pdfList = ArrayList<PdfFile>()

        // If the query returns null, only the app-stored files further down reach the list.
        val cursor = contentResolver.query(uri, projection, selection, null, null)
        cursor?.let {
            while (it.moveToNext()) {
                val filePath = it.getString(0)
                // Index rows whose file is no longer on disk are skipped, so every listed path can
                // be opened.
                if (File(filePath).exists()) {
                    val fileName = it.getString(1)
                    // MediaStore stores DATE_MODIFIED in seconds; app-stored dates are divided by
                    // 1000 below so both kinds sort on the same unit.
                    val dateModified = it.getLong(2)
                    val fileSize = it.getLong(3)
                    val file = PdfFile(filePath, fileName, dateModified, fileSize)
                    pdfList.add(file)
                }
            }
            it.close()
        }

        // Files saved by the app are looked up by name under filesDir/pdf_files, so a stored name
        // "scan" maps to filesDir/pdf_files/scan.pdf. Only the ones that exist are added, and they
        // keep their fileId, which importSelectedFile uses to choose its import path.
        viewModel.repository.getAllFiles { list ->
            if (!list.isNullOrEmpty()) {
                for (files in list) {

                    val file = File(
                        filesDir.absolutePath, "/pdf_files/" + files.name + ".pdf"
                    )
                    if (file.exists()) {
                        val pdfFile = PdfFile(
                            file.absolutePath,
                            files.name,
                            files.date!! / 1000,
                            file.length(),
                            false,
                            files.fileId
                        )
                        pdfList.add(pdfFile)
                    }
                    onResult(pdfList)
                }
            } else {
                // With no stored files, the caller gets just the MediaStore results.
                onResult(pdfList)
            }
        }
    }

    // Extract pdf
    fun importSelectedFile(view: View, paths: ArrayList<String>, position: Int) {
        // Imports selectedFiles[position] and then moves on to position + 1 from inside its own
        // callback, so paths gathers the image paths of every selected file in selection order. A
        // fileId above 0 reads images already saved for that file. Any other file is first opened
        // with PdfRenderer, which throws SecurityException for a password-protected PDF. The pages
        // are then exported either directly or after a password dialog.
        var isPasswordProtected = true
        val pdfFile = selectedFiles[position]

        // A positive fileId marks a file that lives in app storage, which needs no PDF parsing.
        if (pdfFile.fileId > 0) {


            view.findViewById<TextView>(R.id.tvTitle).text = HtmlCompat.fromHtml(
                "Importing <b>${pdfFile.name}</b> file",
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            viewModel.repository.getImagesByFileId(pdfFile.fileId) {
                it?.let {
                    for (images in it) {
                        // An image with no original path is added as an empty string, so each
                        // stored image still gives one entry.
                        paths.add(images.origionalImagePath ?: "")
                    }
                }

                // While this is not the last selected file, the chain continues with the same
                // paths list.
                if (!launchBatchIfLast(position, paths)) {
                    importSelectedFile(view, paths, position + 1)
                }
            }


        } else {
            val uri = Uri.parse(filePrefix + pdfFile.path)
            try {
                val fileDescriptor = contentResolver.openFileDescriptor(uri, "r")
                if (fileDescriptor != null) {
                    // Used only as a test: the renderer is closed right away, and `use` closes the
                    // descriptor even when the constructor throws.
                    fileDescriptor.use { PdfRenderer(it).close() }
                }
                // Reached only when the renderer opened without throwing.
                isPasswordProtected = false
            } catch (se: SecurityException) {
                // pdf is password protected
            } catch (e: Exception) {
                Toast.makeText(this, "Could not open! Pdf file corrupted", Toast.LENGTH_SHORT)
                    .show()
                // Any failure other than a password leaves the screen, and the return ends the
                // whole import chain.
                onBackPressed()
                isPasswordProtected = false
                return
            }

            if (!isPasswordProtected) {
                try {
                    view.findViewById<TextView>(R.id.tvTitle).text = HtmlCompat.fromHtml(
                        "Importing <b>${pdfFile.name}</b> file",
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                    val file = File(pdfFile.path)
                    if (file.exists()) {
                        // Opened again, this time for Pdfium, which does the actual page export.
                        val parcelFileDescriptor = ParcelFileDescriptor.open(
                            file,
                            ParcelFileDescriptor.MODE_READ_ONLY
                        )
                        val pdfiumCore = PdfiumCore(this)
                        val pdfDocument = try {
                            pdfiumCore.newDocument(parcelFileDescriptor)
                        } catch (e: Exception) {
                            // Closes the descriptor if Pdfium can't open it, then rethrows so the
                            // outer catch logs the error and shows the toast.
                            parcelFileDescriptor.close()
                            throw e
                        }
                        // Runs when the export task hands back its page paths; the progress dialog
                        // is closed only on the last file, because earlier files pass straight on
                        // to the next import.
                        val onPagesExported: (ArrayList<String>?) -> Unit = {
                            if (position == selectedFiles.lastIndex) {
                                DialogHelper.getInstance(this).dismiss()
                            }
                            it?.let { it1 -> paths.addAll(it1) }

                            if (!launchBatchIfLast(position, paths)) {
                                importSelectedFile(view, paths, position + 1)

                            }
                        }
                        // Runs the page export through Anko's doAsync, with no exception handler
                        // given.
                        doAsync(null, PdfPageExportTask(this, pdfDocument, onPagesExported, view))
                    } else {
                        Toast.makeText(this, "File not exist!", Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: Exception) {
                    Log.e("mergeError", e.message.toString())
                    DialogHelper.getInstance(this).dismiss()
                    Toast.makeText(this, "Error in importing.Try again!", Toast.LENGTH_SHORT)
                        .show()
                }


            } else {
                // Closes the progress dialog first so the password dialog can be shown through the
                // same helper.
                DialogHelper.getInstance(this).dismiss()
                val file = File(pdfFile.path)

                // continue importing once the document is opened with its password
                val onPasswordAccepted: (PdfDocument) -> Unit = { pdfDocument ->
                    view.findViewById<TextView>(R.id.tvTitle).text = HtmlCompat.fromHtml(
                        "Importing <b>${pdfFile.name}</b> file",
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
                    DialogHelper.getInstance(this).createDialog(view, false, 0.85f)?.show()
                    val onPagesExported: (ArrayList<String>?) -> Unit = {
                        if (position == selectedFiles.lastIndex) {
                            DialogHelper.getInstance(this).dismiss()
                        }
                        it?.let { it1 -> paths.addAll(it1) }

                        if (!launchBatchIfLast(position, paths)) {
                            importSelectedFile(view, paths, position + 1)
                        }
                    }
                    doAsync(null, PdfPageExportTask(this, pdfDocument, onPagesExported, view))
                }

                if (!file.exists()) {
                    Toast.makeText(this, "File does not exist!", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // show dialog to get password and try again
                    val dialogContentView =
                        layoutInflater.inflate(R.layout.dialog_enter_password, null, false)
                    // Cancelling leaves the screen, so the remaining selected files are not
                    // imported.
                    dialogContentView.findViewById<AppCompatButton>(R.id.btnCancel)
                        .setOnClickListener { onBackPressed() }

                    dialogContentView.findViewById<AppCompatButton>(R.id.btnOpen)
                        .setOnClickListener {
                            val password =
                                dialogContentView.findViewById<EditText>(R.id.etPassword).text.toString()
                            // With a wrong password Pdfium throws, the descriptor is closed, and
                            // the toast appears while the dialog stays open for another try.
                            try {
                                val passwordFileDescriptor =
                                    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                                val pdfDocument = try {
                                    PdfiumCore(this).newDocument(
                                        passwordFileDescriptor,
                                        password
                                    )
                                } catch (e: Exception) {
                                    passwordFileDescriptor.close()
                                    throw e
                                }
                                onPasswordAccepted(pdfDocument)
                            } catch (e: Exception) {
                                Log.e("mergeError", e.message.toString())
                                Toast.makeText(this, "Incorrect password", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }

                    DialogHelper.getInstance(this).createDialog(dialogContentView, false, 0.85f)?.show()
                }
            }
        }
    }

    // If last selected file is imported then open batch pdf screen
    private fun launchBatchIfLast(
        position: Int,
        paths: ArrayList<String>,
    ): Boolean {
        // Returns true whenever position is the last index, whether or not the batch screen
        // opened, so callers stop recursing in either case. With three selected files lastIndex is
        // 2: position 1 returns false and the caller imports position 2, which returns true.
        var allSelected = false
        if (position == selectedFiles.lastIndex) {
            if (paths.size > 0) {
                val intent = Intent()
                // The batch screen receives every collected path as one string list under
                // "uri_list".
                intent.putExtra("uri_list", paths)
                AppUtils.startActivityByName(
                    this,
                    "me.pqpo.smartcropperlib.view.activity.BatchPdfActivity",
                    intent
                )

                // Closes this screen so Back from the batch screen doesn't come back here.
                finish()
            } else Toast.makeText(this, "Error in importing.Try again!", Toast.LENGTH_SHORT)
                .show()

            allSelected = true
        }

        return allSelected
    }

    // Refresh recyclerview and update
    fun refreshFileList() {
        // A sortMode outside 0 to 2 leaves the current order unchanged.
        if (sortMode == 0) {
            allFiles.sortWith(FileNameComparator3.INSTANCE)
        } else if (sortMode == 1) {
            allFiles.sortWith(DescendingFileComparator.INSTANCE)
        } else if (sortMode == 2) {
            allFiles.sortWith(FileSizeComparator2.INSTANCE)
        }

        // Always sends the full sorted list, so any search filter on screen is dropped.
        adapter?.setImages(allFiles, viewMode)
        // layout manager for the current view mode
        findViewById<RecyclerView>(R.id.rvFiles)?.layoutManager = when (viewMode) {
            3 -> LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            4 -> GridLayoutManager(this, 2)
            5 -> GridLayoutManager(this, 3)
            else -> LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        }
    }

    // Show according to empty list
    private fun updateEmptyView() {
        findViewById<TextView>(R.id.tvNoFileFound).visibility =
            if (allFiles.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merge_files)
        findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.select_file_to_merge)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)

        //Get recyclerview mode and sort mode saved in preference
        viewMode = viewModel.repository.getViewAsType()
        sortMode = viewModel.repository.getSortBy()
        val itemClickListener: (PdfFile, Int) -> Unit = { _, _ -> }
        val intent = intent
        // The viewer sends its PdfFile under "pdfToBeMerge"; the tools send none. That file is
        // always selectedFiles[0], so it is imported first.
        (intent?.getSerializableExtra("pdfToBeMerge") as PdfFile?)?.let { selectedFiles.add(it) }

        // The adapter reports its complete selection each time, so selectedFiles is replaced
        // rather than added to.
        adapter = FileListAdapter({
            // The adapter's selection starts with the viewer's file, if it sent one.
            selectedFiles.clear()
            selectedFiles.addAll(it)
        }, itemClickListener, "", false)
        // Seeds the adapter's own selection so the incoming file shows as already chosen.
        adapter?.selectedImages?.addAll(selectedFiles)

        // set adapter on recyclerview
        findViewById<RecyclerView>(R.id.rvFiles).adapter = adapter
        // Without permission, loading waits for the permission callbacks; otherwise it runs the
        // same steps as loadFilesAction right away.
        if (!AppUtils.hasStoragePermission(this)) {
            AppUtils.requestStoragePermission(this, ::loadFilesAction, ::retryLoadAction)
        } else {
            loadPdfFiles {
                allFiles.clear()
                allFiles.addAll(it)
                refreshFileList()
                updateEmptyView()
            }
        }

        // merge listener
        findViewById<FloatingActionButton>(R.id.btnMerge).setOnClickListener(MergeButtonClickListener(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for every item, including ones not handled here.
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()

            }

            R.id.actionViewAs -> {

                // bottom sheet for view as and sort mode
                val dialogContentView =
                    layoutInflater.inflate(R.layout.item_view_as, null, false)

                // close bottom dialog
                dialogContentView.findViewById<ImageView>(R.id.ivCancel)
                    .setOnClickListener { BottomSheetDialogHelper.getInstance(this).dismiss() }

                // view as radio group
                val radioToBeHighlighted = when (viewMode) {
                    3 -> dialogContentView.findViewById<RadioButton>(R.id.btnList)
                    4 -> dialogContentView.findViewById<RadioButton>(R.id.btnGrid2)
                    5 -> dialogContentView.findViewById<RadioButton>(R.id.btnGrid3)
                    else -> dialogContentView.findViewById<RadioButton>(R.id.btnList)
                }
                // Checked before the listeners are attached below, so setting the current mode
                // doesn't trigger a refresh, a save or a dismiss.
                dialogContentView.findViewById<RadioGroup>(R.id.radioGroupViewAs)
                    .check(radioToBeHighlighted.id)

                // sort radio group
                val sortRadioToBeHighlighted = when (sortMode) {
                    0 -> dialogContentView.findViewById<RadioButton>(R.id.btnSortByName)
                    1 -> dialogContentView.findViewById<RadioButton>(R.id.btnSortByDate)
                    2 -> dialogContentView.findViewById<RadioButton>(R.id.btnSortBySize)
                    else -> dialogContentView.findViewById<RadioButton>(R.id.btnSortByName)
                }
                dialogContentView.findViewById<RadioGroup>(R.id.radioGroupSortBy)
                    .check(sortRadioToBeHighlighted.id)

                // listeners
                // View mode
                dialogContentView.findViewById<RadioGroup>(R.id.radioGroupViewAs)
                    .setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
                        viewMode =
                            if (checkedId == dialogContentView.findViewById<RadioButton>(R.id.btnList).id)
                                // Any id that is neither the list nor the two-column button maps
                                // to the three-column mode 5.
                                3
                            else if (checkedId == dialogContentView.findViewById<RadioButton>(R.id.btnGrid2).id)
                                4
                            else
                                5

                        // Applied immediately, then saved under "view_as_type" in tinyDb.
                        refreshFileList()

                        // save mode on preference
                        viewModel.repository.tinyDb.putInt("view_as_type", viewMode)

                        BottomSheetDialogHelper.getInstance(this).dismiss()
                    }

                // sort mode
                dialogContentView.findViewById<RadioGroup>(R.id.radioGroupSortBy)
                    .setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
                        sortMode = when (checkedId) {
                            dialogContentView.findViewById<RadioButton>(R.id.btnSortByName).id -> 0
                            // Any id other than name or date maps to size, mode 2.
                            dialogContentView.findViewById<RadioButton>(R.id.btnSortByDate).id -> 1
                            else -> 2
                        }

                        // Re-sorts allFiles in place and redraws, then saves the mode under
                        // "sort_by".
                        refreshFileList()

                        // save mode on preference
                        viewModel.repository.tinyDb.putInt("sort_by", sortMode)

                        BottomSheetDialogHelper.getInstance(this).dismiss()
                    }

                // show bottom dialog
                BottomSheetDialogHelper.getInstance(this).createDialog(dialogContentView, true)?.show()
            }
        }
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.all_files_menu, menu)
        // The search field filters only when a query is submitted; typing alone changes nothing.
        val searchView = menu?.findItem(R.id.app_bar_search)?.actionView as SearchView
        searchView.queryHint = getString(R.string.search_here)

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }

            override fun onQueryTextSubmit(query: String?): Boolean {

                // If query is empty show all files
                if (query.isNullOrEmpty()) {
                    // An empty or null query shows the whole list again.
                    adapter?.setImages(allFiles, viewMode)
                } else {
                    // remove files whose name do not match user
                    // search input

                    val searchedList = ArrayList<PdfFile>()
                    for (file in allFiles) {
                        val fileName = file.name ?: ""
                        // Matching is a case-insensitive substring test, so "Report.pdf" matches
                        // "rep". A null name becomes "", which never matches the non-empty query
                        // this branch handles.
                        val lowerCaseName = fileName.lowercase(Locale.getDefault())
                        val lowerCaseSearchText = query.lowercase(Locale.getDefault())

                        if (lowerCaseName.contains(lowerCaseSearchText)) {
                            searchedList.add(file)
                        }
                    }

                    // Only the adapter gets the filtered list; allFiles stays whole, so a later
                    // sort or layout change shows every file again.
                    adapter?.setImages(searchedList, viewMode)
                }


                return true
            }

        })
        return true
    }
}
