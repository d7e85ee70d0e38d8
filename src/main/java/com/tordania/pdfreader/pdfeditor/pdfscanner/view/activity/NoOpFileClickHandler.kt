/*
 * Click callback that ignores the file and position it is given.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity

import app.translate.PdfFile

internal object NoOpFileClickHandler : (PdfFile, Int) -> Unit {
    override fun invoke(data: PdfFile, position: Int) {
        // không làm gì cả
    }
}
