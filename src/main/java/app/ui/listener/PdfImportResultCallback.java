/*
 * Handles the result of importing a PDF as images on the viewer screen. A non-empty list goes into
 * a new Intent under the "uri_list" extra and is handed to launchExtractText. A null or empty list
 * shows the import-error toast instead.
 */
package app.ui.listener;

import android.content.Intent;
import android.widget.Toast;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import app.ads.MimeConstants;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class PdfImportResultCallback extends Lambda implements Function1 {
    public final PdfViewerActivity activity;
    public PdfImportResultCallback(PdfViewerActivity pdfViewerActivity) {
        super(1);
        this.activity = pdfViewerActivity;
    }
    @Override
    public Object invoke(Object o) {
        ArrayList uris = (ArrayList) o;
        // Null and empty are treated alike as failure. A single item is enough to proceed.
        if (uris != null && uris.size() > 0) {
            Intent intent = new Intent();
            String pdfMimeType = MimeConstants.pdfMimeType;
            intent.putExtra("uri_list", uris);
            this.activity.launchExtractText(intent);
        } else {
            PdfViewerActivity pdfViewerActivity = this.activity;
            String string = pdfViewerActivity.getString(R.string.error_in_importing);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_in_importing)");
            // 0 is Toast.LENGTH_SHORT.
            Toast makeText = Toast.makeText(pdfViewerActivity, string, 0);
            makeText.show();
            Intrinsics.checkExpressionValueIsNotNull(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
        }
        return Unit.INSTANCE;
    }
}
