/*
 * Import callback whose success step differs from the other import handlers. A non-empty Uri list
 * is stored in a new Intent under uri_list and passed to the viewer's launchDocumentTranslation. A
 * null or empty list shows the error_in_importing toast. Returns Unit either way.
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

public final class PdfImportOpenHandler extends Lambda implements Function1 {
    public final PdfViewerActivity activity;

    public PdfImportOpenHandler(PdfViewerActivity activity) {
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
            // The Intent is built here with no action or component; only the uri_list extra is
            // set.
            this.activity.launchDocumentTranslation(intent);
        } else {
            PdfViewerActivity activity = this.activity;
            ViewInflater.showToast(activity, R.string.error_in_importing,
                    "getString(R.string.error_in_importing)", activity, 0,
                    "Toast\n        .makeText(\u2026         show()\n        }");
        }
        return Unit.INSTANCE;
    }
}
