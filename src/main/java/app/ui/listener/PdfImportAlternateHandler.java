/*
 * Callback that receives the Uri list produced by a PDF import. A non-empty list is put in a new
 * Intent under the uri_list key and passed to PdfViewerActivity.launchBatchPdfDefault with false.
 * A null or empty list shows an error_in_importing toast instead. Its body matches
 * PdfImportDefaultHandler, and it returns Unit in both cases.
 */
package app.ui.listener;

import android.content.Intent;
import android.net.Uri;

import app.ads.MimeConstants;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.viewbinding.ViewBindings;

public final class PdfImportAlternateHandler extends Lambda implements Function1 {
    public final PdfViewerActivity activity;

    public PdfImportAlternateHandler(PdfViewerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        ArrayList<Uri> list = (ArrayList<Uri>)p1;
        // A single Uri is enough to take the launch branch; null and empty are both handled as a
        // failed import.
        if (list != null && list.size() > 0) {
            Intent intent = new Intent();
            String mimeType = MimeConstants.pdfMimeType;
            intent.putExtra("uri_list", list);
            // mask 2: the flag argument takes its default value
            PdfViewerActivity.launchBatchPdfDefault(this.activity, intent, false, 2);
        } else {
            PdfViewerActivity activity = this.activity;
            ViewInflater.showToast(activity, R.string.error_in_importing,
                    "getString(R.string.error_in_importing)", activity, 0,
                    "Toast\n        .makeText(\u2026         show()\n        }");
        }
        return Unit.INSTANCE;
    }
}
