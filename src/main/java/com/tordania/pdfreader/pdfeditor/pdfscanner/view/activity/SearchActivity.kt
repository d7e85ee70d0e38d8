/*
 * Lists PDFs for searching. A background query of the media store collects each row whose path
 * ends in .pdf and whose file still exists. The result goes to SearchLoadCallback on the UI
 * thread. Every change to the search text reruns updateResultsView, which filters files by name
 * and refreshes the adapter and the empty text. A tapped row starts PdfViewerActivity with the
 * PdfFile as extra "pdf_file".
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import app.translate.PdfFile
import app.ui.adapter.RecentFilesAdapter
import app.ui.binding.SearchBinding
import app.ui.listener.LocaleAwareActivity
import app.ui.listener.SearchLoadCallback
import app.viewmodel.HomeViewModel
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.util.Locale

/**
 * Search: every PDF in the media store and the app's own PDFs, narrowed to the names that
 * contain the typed query; a tapped file opens in the viewer.
 */
class SearchActivity : LocaleAwareActivity() {

    companion object {
        /** Shows the files whose name contains the query, or the empty text when none do. */
        @JvmStatic
        fun updateResultsView(activity: SearchActivity) {
            // The query and each name are lowercased the same way in the default locale, so
            // "Report" matches "rep". An empty query is contained in every name, so every file
            // shows.
            val query = activity.binding.searchView.query.toString().lowercase(Locale.getDefault())
            // A null file list counts as no files and a null name matches only an empty query, so
            // neither throws. The filter keeps the files' order.
            val shown = ArrayList(activity.files.orEmpty().filter { (it.name ?: "").lowercase(Locale.getDefault()).contains(query) })
            activity.adapter?.setFiles(shown, 0)
            activity.binding.emptyText.visibility = if (shown.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    @JvmField
    val homeViewModel: Lazy<HomeViewModel> = viewModel()

    @JvmField
    var files: ArrayList<PdfFile>? = ArrayList()

    @JvmField
    var adapter: RecentFilesAdapter? = null

    lateinit var binding: SearchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        binding = SearchBinding(
            findViewById(R.id.clSearch), findViewById(R.id.clSearch), findViewById(R.id.ivSearchIcon),
            findViewById(R.id.pbSearch), findViewById(R.id.rvSearch), findViewById(R.id.searchView),
            findViewById(R.id.searchDivider), findViewById(R.id.tvNoResults)
        )
        adapter = RecentFilesAdapter({ pdfFile, _ ->
            startActivity(Intent(this, PdfViewerActivity::class.java).putExtra("pdf_file", pdfFile))
        }, { _, _ -> }, "", false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = true
            override fun onQueryTextChange(newText: String?): Boolean {
                updateResultsView(this@SearchActivity)
                return true
            }
        })
        doAsync {
            val found = ArrayList<PdfFile>()
            contentResolver.query(
                MediaStore.Files.getContentUri("external"), arrayOf("_data", "_id"), "_data LIKE ?", arrayOf("%.pdf"), null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // A row with no path is skipped by the continue, and a row whose file is gone
                    // from disk is dropped by the isFile check.
                    val file = File(cursor.getString(0) ?: continue)
                    if (file.isFile) {
                        found.add(PdfFile(file.path, file.name, file.lastModified(), file.length(), false, cursor.getLong(1)))
                    }
                }
            }
            // The list reaches the activity only here, on the UI thread, after the whole cursor
            // has been read and closed by use.
            uiThread { SearchLoadCallback(it).f(found) }
        }
    }
}
