/*
 * Import callback that, for a non-empty Uri list, puts the list in a new Intent under uri_list and
 * calls the viewer's launchBatchPdf with true. A null or empty list shows the error_in_importing
 * toast. Unlike the default handler, it calls the instance method directly with true instead of
 * going through launchBatchPdfDefault.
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

public final class PdfImportWithFlagHandler extends Lambda implements Function1 {
    public final PdfViewerActivity activity;

    public PdfImportWithFlagHandler(PdfViewerActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object p1) {
        ArrayList<Uri> list = (ArrayList<Uri>)p1;
        if (list != null && list.size() > 0) {
            Intent intent = new Intent();
            String mimeType = MimeConstants.pdfMimeType;
            intent.putExtra("uri_list", list);
            // Reached only when the list holds at least one Uri.
            this.activity.launchBatchPdf(intent, true);
        } else {
            PdfViewerActivity activity = this.activity;
            ViewInflater.showToast(activity, R.string.error_in_importing,
                    "getString(R.string.error_in_importing)", activity, 0,
                    "Toast\n        .makeText(\u2026         show()\n        }");
        }
        return Unit.INSTANCE;
    }
}
