/*
 * Reloads the current document in the PDF viewer from a click and then closes the shared bottom
 * sheet. The URI is the activity's file prefix joined to the file's path. Whether the view reports
 * the document as encrypted picks the two boolean flags passed to loadPdfView, along with the
 * stored password.
 */
package app.ui.listener;

import android.net.Uri;
import android.view.View;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.pdfviewer.PDFView;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import app.ads.BottomSheetDialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PdfViewerOpenClickListener implements View.OnClickListener {
    public final PdfViewerActivity activity;

    public PdfViewerOpenClickListener(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }

    @Override
    public final void onClick(View view) {
        PdfViewerActivity pdfViewerActivity = activity;

        if (((PDFView) pdfViewerActivity.findCachedView(R.id.pdfView)).isEncrypted) {
            // stringPlus turns a null path into the text "null", so with no pdfFile the URI still
            // parses but ends in that text.
            pdfViewerActivity.loadPdfView(Uri.parse(Intrinsics.stringPlus(pdfViewerActivity.filePrefix, pdfViewerActivity.pdfFile == null ? null : pdfViewerActivity.pdfFile.path)), null, true, pdfViewerActivity.password, true);
        } else {
            // An unencrypted document passes false for both flags; the password is passed in
            // either case.
            pdfViewerActivity.loadPdfView(Uri.parse(Intrinsics.stringPlus(pdfViewerActivity.filePrefix, pdfViewerActivity.pdfFile == null ? null : pdfViewerActivity.pdfFile.path)), null, false, pdfViewerActivity.password, false);
        }

        BottomSheetDialogHelper.activity = pdfViewerActivity;
        BottomSheetDialogHelper bottomSheetDialogHelper = BottomSheetDialogHelper.instance;
        if (bottomSheetDialogHelper == null) {
            bottomSheetDialogHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetDialogHelper;
        }
        bottomSheetDialogHelper.dismiss();
    }
}
