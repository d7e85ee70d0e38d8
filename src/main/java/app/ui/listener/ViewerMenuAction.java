/*
 * Runs one of the PDF viewer's menu actions, chosen by actionType, when invoked as a no-argument
 * function, and returns Unit.INSTANCE in every case. Actions 0 and 7 start an activity named by a
 * string and close the viewer, 2 opens the merge screen for premium users, and 6 delegates to
 * PdfViewerActivity.openPdf. Actions 1 and 4, 3, and 5 share one path over the viewer's current
 * pdfFile. A file with a positive fileId is handed on by id and name. Otherwise the file at its
 * path is opened, through a password prompt when one is needed or directly with Pdfium, and its
 * pages are imported with a handler specific to the action. Non-premium users are sent to the
 * subscription screen for 2 and 5.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.widget.Toast;

import app.ads.MimeConstants;
import app.color.format.AppUtils;
import app.translate.PdfFile;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.SubscriptionActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewerMenuAction extends Lambda implements Function0 {
    /**
     * Selects the case in invoke; values outside 0 to 7 do nothing.
     */
    public final int actionType;
    /**
     * Viewer that supplies the current file, premium state and launch helpers.
     */
    public final PdfViewerActivity activity;

    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0:
            case 7: {
                Intent intent = new Intent();
                // The target class is looked up by name, and the empty Intent carries no extras to
                // it.
                AppUtils.startActivityByName(this.activity, "me.pqpo.smartcropperlib.view.activity.CameraActivity", intent);
                // Finishing right after the launch removes the viewer from the back stack, so
                // returning from the started screen skips it.
                this.activity.finish();
                return Unit.INSTANCE;
            }
            case 1:
            case 4: {
                // With no current file the action does nothing.
                PdfFile pdfFile = this.activity.pdfFile;
                if (pdfFile != null) {
                    // A positive fileId is enough to continue by id, and the path is not read in
                    // this branch; cases 1/4 and 3 differ only in the boolean given to
                    // launchBatchPdf and in the handler classes.
                    if (pdfFile.fileId > 0) {
                        Intent intent = new Intent();
                        String mimeType = MimeConstants.pdfMimeType;
                        intent.putExtra("file_id", pdfFile.fileId);
                        intent.putExtra("file_name", pdfFile.name);
                        this.activity.launchBatchPdf(intent, false);
                    } else {
                        PdfViewerActivity viewerActivity = this.activity;
                        // The path is prefixed with filePrefix to build the Uri that
                        // requiresPassword inspects, while the File objects below use the bare
                        // path.
                        Uri uri = Uri.parse(viewerActivity.filePrefix + pdfFile.path);
                        Intrinsics.checkNotNullExpressionValue(uri, "parse(filePrefix + pdfFile.path)");
                        if (viewerActivity.requiresPassword(uri)) {
                            // Protected files are not opened here; the password prompt receives
                            // the file and a DocumentLoadedHandler instead.
                            viewerActivity.promptPasswordThenOpen(new File(pdfFile.path), new DocumentLoadedHandler(viewerActivity));
                        } else {
                            try {
                                File file = new File(pdfFile.path);
                                // A missing file shows the file_does_not_exist string without
                                // touching Pdfium.
                                if (file.exists()) {
                                    // The file is opened read-only. If the descriptor cannot be
                                    // opened or Pdfium rejects the file, the user is told below.
                                    PdfDocument document = openDocument(viewerActivity, file);
                                    Intrinsics.checkNotNullExpressionValue(document, "pdfDocument");
                                    // Only a document that Pdfium accepted reaches
                                    // importPdfAsImages, together with the handler for this
                                    // action.
                                    viewerActivity.importPdfAsImages(document, new PdfImportAlternateHandler(viewerActivity));
                                } else {
                                    String string = viewerActivity.getString(R.string.file_does_not_exist);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.file_does_not_exist)");
                                    Toast toast = Toast.makeText(viewerActivity, string, 0);
                                    toast.show();
                                    Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
                                }
                            } catch (Exception e) {
                                // Any exception from opening or importing, for instance a damaged
                                // file rejected by Pdfium, ends here with a short toast and no
                                // further action.
                                Toast.makeText(viewerActivity, "Could not open! Pdf file corrupted", 0).show();
                            }
                        }
                    }
                }
                break;
            }
            case 2:
                // Merge requires premium; the current file, which may be null here, goes to
                // MergeFilesActivity under the pdfToBeMerge key.
                if (this.activity.getViewModel().isPremium()) {
                    Intent intent = new Intent(this.activity, MergeFilesActivity.class);
                    intent.putExtra("pdfToBeMerge", this.activity.pdfFile);
                    this.activity.startActivity(intent);
                    this.activity.finish();
                    return Unit.INSTANCE;
                }
                // Without premium the subscription screen opens and the viewer stays open, since
                // finish is not called.
                this.activity.startActivity(new Intent(this.activity, SubscriptionActivity.class));
                break;
            case 3: {
                PdfFile pdfFile = this.activity.pdfFile;
                if (pdfFile != null) {
                    if (pdfFile.fileId > 0) {
                        Intent intent = new Intent();
                        String mimeType = MimeConstants.pdfMimeType;
                        intent.putExtra("file_id", pdfFile.fileId);
                        intent.putExtra("file_name", pdfFile.name);
                        this.activity.launchBatchPdf(intent, true);
                    } else {
                        PdfViewerActivity viewerActivity = this.activity;
                        Uri uri = Uri.parse(viewerActivity.filePrefix + pdfFile.path);
                        Intrinsics.checkNotNullExpressionValue(uri, "parse(filePrefix + pdfFile.path)");
                        if (viewerActivity.requiresPassword(uri)) {
                            viewerActivity.promptPasswordThenOpen(new File(pdfFile.path), new PdfDocumentLoadedWithCheckCallback(viewerActivity));
                        } else {
                            try {
                                File file = new File(pdfFile.path);
                                if (file.exists()) {
                                    PdfDocument document = openDocument(viewerActivity, file);
                                    Intrinsics.checkNotNullExpressionValue(document, "pdfDocument");
                                    viewerActivity.importPdfAsImages(document, new PdfImportWithFlagHandler(viewerActivity));
                                } else {
                                    String string = viewerActivity.getString(R.string.file_does_not_exist);
                                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.file_does_not_exist)");
                                    Toast toast = Toast.makeText(viewerActivity, string, 0);
                                    toast.show();
                                    Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
                                }
                            } catch (Exception e) {
                                Toast.makeText(viewerActivity, "Could not open! Pdf file corrupted", 0).show();
                            }
                        }
                    }
                }
                break;
            }
            case 5:
                // Text extraction is premium-only; for a premium user the same id-or-path flow
                // ends in launchExtractText or in an import with ImportResultCallback2.
                if (this.activity.getViewModel().isPremium()) {
                    PdfFile pdfFile = this.activity.pdfFile;
                    if (pdfFile != null) {
                        if (pdfFile.fileId > 0) {
                            Intent intent = new Intent();
                            String mimeType = MimeConstants.pdfMimeType;
                            intent.putExtra("file_id", pdfFile.fileId);
                            intent.putExtra("file_name", pdfFile.name);
                            this.activity.launchExtractText(intent);
                        } else {
                            PdfViewerActivity viewerActivity = this.activity;
                            Uri uri = Uri.parse(viewerActivity.filePrefix + pdfFile.path);
                            Intrinsics.checkNotNullExpressionValue(uri, "parse(filePrefix + pdfFile.path)");
                            if (viewerActivity.requiresPassword(uri)) {
                                viewerActivity.promptPasswordThenOpen(new File(pdfFile.path), new PdfDocumentOpenedCallback(viewerActivity));
                            } else {
                                try {
                                    File file = new File(pdfFile.path);
                                    if (file.exists()) {
                                        PdfDocument document = openDocument(viewerActivity, file);
                                        Intrinsics.checkNotNullExpressionValue(document, "pdfDocument");
                                        viewerActivity.importPdfAsImages(document, new ImportResultCallback2(viewerActivity));
                                    } else {
                                        String string = viewerActivity.getString(R.string.file_does_not_exist);
                                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.file_does_not_exist)");
                                        Toast toast = Toast.makeText(viewerActivity, string, 0);
                                        toast.show();
                                        Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
                                    }
                                } catch (Exception e) {
                                    // a document that cannot be opened is reported
                                    Toast.makeText(viewerActivity, "Could not open! Pdf file corrupted", 0).show();
                                }
                            }
                        }
                    }
                } else {
                    this.activity.startActivity(new Intent(this.activity, SubscriptionActivity.class));
                }
                break;
            case 6:
                // Delegates entirely to the viewer's static openPdf.
                PdfViewerActivity.openPdf(this.activity);
                break;
            default:
                break;
        }
        // Reached by every case that breaks and by unknown action types.
        return Unit.INSTANCE;
    }

    /** Opens the file read-only; the descriptor is closed when Pdfium cannot open it. */
    private static PdfDocument openDocument(PdfViewerActivity viewerActivity, File file) throws java.io.IOException {
        // If the file cannot be opened, this call throws before any descriptor exists, so there is
        // nothing to close.
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        try {
            // On success the descriptor is left open for the returned document.
            return new PdfiumCore(viewerActivity).newDocument(descriptor);
        } catch (java.io.IOException | RuntimeException openError) {
            // Closing before rethrowing lets the caller's catch show the corrupted-file toast
            // without leaving the descriptor open.
            descriptor.close();
            throw openError;
        }
    }

    public ViewerMenuAction(int type, PdfViewerActivity pdfViewerActivity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.actionType = type;
        this.activity = pdfViewerActivity;
    }
}
