/*
 * Receives an opened PdfDocument and hands it, together with this activity and a new
 * ImportResultCallback, to AllFilesActivity.showImportingDialog, so the outcome of the import is
 * handled by that callback.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;
import com.shockwave.pdfium.PdfDocument;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AllFilesDocumentCallback extends Lambda implements Function1 {
    public final AllFilesActivity activity;

    public AllFilesDocumentCallback(AllFilesActivity allFilesActivity) {
        super(1);
        this.activity = allFilesActivity;
    }

    @Override
    public Object invoke(Object result) {
        // The cast throws ClassCastException for anything other than a PdfDocument; null passes
        // through unchanged.
        PdfDocument document = (PdfDocument)result;
        AllFilesActivity allFilesActivity = this.activity;
        AllFilesActivity.showImportingDialog(allFilesActivity, document, new ImportResultCallback(allFilesActivity));
        return Unit.INSTANCE;
    }
}
