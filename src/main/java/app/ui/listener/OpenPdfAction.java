/*
 * Zero-argument Kotlin function that sends the viewer's current PdfFile down one of three paths. A
 * file with a positive fileId goes to launchExtractText by id and name. Otherwise the prefixed
 * path is checked for a password: a protected file goes to promptPasswordThenOpen, and an
 * unprotected one is read with PdfiumCore and passed to importPdfAsImages. A missing file shows a
 * toast, a null pdfFile does nothing, and exceptions on the direct path are caught and dropped.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import app.ads.MimeConstants;
import app.translate.PdfFile;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;

public final class OpenPdfAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final PdfViewerActivity activity;

    public OpenPdfAction(PdfViewerActivity pdfViewerActivity) {
        super(0);
        this.activity = pdfViewerActivity;
    }

    @Override
    public Object invoke() {
        PdfViewerActivity pdfViewerActivity = this.activity;
        final PdfFile pdfFile = pdfViewerActivity.pdfFile;
        if (pdfFile != null) {
            // Only a positive fileId takes the intent route; 0 or a negative id falls through to
            // the path-based branches.
            if (pdfFile.fileId > 0) {
                Intent intent = new Intent();
                String str = MimeConstants.pdfMimeType;
                intent.putExtra("file_id", pdfFile.fileId);
                intent.putExtra("file_name", pdfFile.name);
                pdfViewerActivity.launchExtractText(intent);
            } else {
                // The password check uses filePrefix plus the path, while the File objects below
                // use pdfFile.path without the prefix.
                Uri parse = Uri.parse(kotlin.jvm.internal.Intrinsics.stringPlus(pdfViewerActivity.filePrefix, pdfFile.path));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parse, "parse(filePrefix + pdfFile.path)");
                if (pdfViewerActivity.requiresPassword(parse)) {
                    final PdfViewerDocumentCallback pdfViewerDocumentCallback = new PdfViewerDocumentCallback(this.activity);
                    pdfViewerActivity.promptPasswordThenOpen(new File(pdfFile.path), pdfViewerDocumentCallback);
                } else {
                    try {
                        File file = new File(pdfFile.path);
                        if (file.exists()) {
                            PdfiumCore pdfiumCore = new PdfiumCore(pdfViewerActivity);
                            ParcelFileDescriptor open = ParcelFileDescriptor.open(file, 268435456);
                            String str2 = pdfViewerActivity.password;
                            PdfDocument document;
                            // If newDocument throws, the descriptor is closed before rethrowing,
                            // and the outer catch then discards the exception, so the user sees no
                            // message.
                            try {
                                document = pdfiumCore.newDocument(open, str2);
                            } catch (Exception e) {
                                open.close();
                                throw e;
                            }
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(document, "pdfDocument");
                            // The opened PdfDocument and a PdfImportResultHandler bound to the
                            // activity both go to importPdfAsImages.
                            pdfViewerActivity.importPdfAsImages(document, new PdfImportResultHandler(this.activity));
                        } else {
                            String string = pdfViewerActivity.getString(R.string.file_does_not_exist);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.file_does_not_exist)");
                            Toast makeText = Toast.makeText(pdfViewerActivity, string, 0);
                            makeText.show();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
                        }
                    } catch (Exception e2) {
                    }
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
