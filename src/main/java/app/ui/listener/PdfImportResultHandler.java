/*
 * Handles the file list produced by a PDF import in the viewer. A non-empty list is put into an
 * Intent under "uri_list" and passed to launchExtractText, while a null or empty list shows the
 * error_in_importing toast.
 */
package app.ui.listener;

import android.content.Intent;

import app.ads.MimeConstants;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PdfImportResultHandler extends Lambda implements Function1 {

    public final PdfViewerActivity activity;

    public PdfImportResultHandler(final PdfViewerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object obj) {
        ArrayList fileList = (ArrayList) obj;
        // The null check comes first, so a null result takes the toast branch instead of failing
        // on size.
        if (fileList != null && fileList.size() > 0) {
            final Intent intent = new Intent();
            final String mimeType = MimeConstants.pdfMimeType;
            intent.putExtra("uri_list", fileList);
            this.activity.launchExtractText(intent);
        } else {
            // On failure the toast is the only feedback, and nothing is launched.
            final PdfViewerActivity activity = this.activity;
            // Toast with R.string.error_in_importing
            ViewInflater.showToast(activity, R.string.error_in_importing,
                    "getString(R.string.error_in_importing)", activity, 0,
                    "Toast\n        .makeText(\u2026         show()\n        }");
        }
        return Unit.INSTANCE;
    }
}
