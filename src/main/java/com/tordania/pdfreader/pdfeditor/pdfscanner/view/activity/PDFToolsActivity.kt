/*
 * Shows the PDF tools as tiles in a two-column grid. onCreate builds the tiles from string and
 * drawable resources. A tap hands the tile's position to PdfToolsClickAction, which carries out
 * that tool. The tile list's order is the only link between a tile and the action it starts.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.translate.PdfToolModel
import app.ui.adapter.ToolsAdapter
import app.ui.listener.LocaleAwareActivity
import app.ui.listener.PdfToolsClickAction
import app.viewmodel.SearchViewModel
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The PDF tools: each tile starts its tool, in the order PdfToolsClickAction numbers them. */
class PDFToolsActivity : LocaleAwareActivity() {

    @JvmField
    val viewModelLazy: Lazy<SearchViewModel> = viewModel()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_pdf_tools)
        // Position 0 is Create PDF and position 7 is Picture to PDF. Inserting a tile in the
        // middle shifts each later position by one, so those taps would start a different tool.
        val tools = arrayListOf(
            PdfToolModel(getString(R.string.create_pdf), R.drawable.ic_create_pdf),
            PdfToolModel(getString(R.string.edit_pdf), R.drawable.ic_edit_pdf),
            PdfToolModel(getString(R.string.merge_pdf), R.drawable.ic_merge_pdf),
            PdfToolModel(getString(R.string.pdf_signature), R.drawable.ic_pdf_signature_in_tools),
            PdfToolModel(getString(R.string.scan_pdf), R.drawable.ic_scan_pdf_in_tools),
            PdfToolModel(getString(R.string.pdf_extract_text), R.drawable.ic_extract_text),
            PdfToolModel(getString(R.string.document_translation), R.drawable.ic_document_translation),
            PdfToolModel(getString(R.string.picture_to_pdf), R.drawable.ic_pdf_to_image)
        )
        // Only the first callback acts; the second callback and the empty string are passed to
        // ToolsAdapter as they are.
        val adapter = ToolsAdapter({ _, position -> PdfToolsClickAction(position, this).invoke() }, { _, _ -> }, "")
        adapter.setItems(tools)
        findViewById<RecyclerView>(R.id.rvTools).apply {
            layoutManager = GridLayoutManager(this@PDFToolsActivity, 2)
            this.adapter = adapter
        }
    }
}
