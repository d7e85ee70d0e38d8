/*
 * Shows one stored file: its name, a formatted date from the launching intent, and its images in a
 * two-column grid. Images are fetched from the repository by file id, and the adapter's item list
 * is rebuilt inside the repository callback, where the first image adds an extra add-image entry
 * ahead of its page entry.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity

import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.TopSpacingItemDecoration
import app.ui.adapter.FileImageAdapter
import app.ui.listener.LocaleAwareActivity
import app.viewmodel.ToolsViewModel
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages
import org.koin.androidx.viewmodel.ext.android.viewModel

class OpenFileActivity : LocaleAwareActivity() {
    private val viewModel by viewModel<ToolsViewModel>()
    private var images: ArrayList<TblImages> = arrayListOf()
    private var imagesAdapter: FileImageAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_file)
        // getLongExtra falls back to -1 when the key is absent, so imageID is null only when there
        // is no intent.
        val imageID = intent?.getLongExtra("file_id", -1)
        val name = intent?.getStringExtra("file_name")
        val date = intent?.getLongExtra("file_date", -1)

        findViewById<TextView>(R.id.tvFileName).text = name
        // hh is the 12-hour field, and the pattern has no AM/PM marker.
        findViewById<TextView>(R.id.tvFileDate).text = DateFormat.format("dd_MM_yyyy_hh:mm:ss", date!!)
        findViewById<RecyclerView>(R.id.rvImages).layoutManager = GridLayoutManager(this, 2)
        // Both click callbacks are empty, so tapping an item does nothing here.
        imagesAdapter = FileImageAdapter({ clickImageItem, clickActionItem ->
        })

        findViewById<RecyclerView>(R.id.rvImages).adapter = imagesAdapter


        val mSpacingItemDecoration =
            TopSpacingItemDecoration(resources.getDimensionPixelSize(R.dimen._2sdp))
        findViewById<RecyclerView>(R.id.rvImages).addItemDecoration(mSpacingItemDecoration)

        imageID?.let {
            viewModel.repository.getImagesByFileId(imageID) {
                images = it as ArrayList<TblImages>
                imagesAdapter?.let { adapter ->
                    adapter.items.clear()
                    images.forEachIndexed { index, tblImages ->
                        try {
                            // For three images the list becomes Add(img0), Page(img0), Page(img1),
                            // Page(img2), which is four items; an empty result leaves the grid
                            // empty.
                            if (index == 0) {
                                adapter.items.add(FileImageAdapter.AddImageItem(tblImages))
                            }

                            adapter.items.add(FileImageAdapter.PageImageItem(tblImages))

                        } catch (_: Exception) {}

                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
