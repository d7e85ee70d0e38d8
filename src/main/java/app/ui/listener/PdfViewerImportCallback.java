/*
 * Receives the list produced when the viewer imports a PDF. A non-empty list is put into an Intent
 * under "uri_list" and passed to the activity's launchExtractText. A null or empty list shows a
 * short "error in importing" toast and launches nothing.
 */
package app.ui.listener;

import android.content.Intent;
import android.widget.Toast;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import app.ads.MimeConstants;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PdfViewerImportCallback extends Lambda implements Function1 {
    public final PdfViewerActivity activity;

    public PdfViewerImportCallback(PdfViewerActivity pdfViewerActivity) {
        super(1);
        this.activity = pdfViewerActivity;
    }

    @Override
    public Object invoke(Object result) {
        ArrayList list = (ArrayList)result;
        // Null and size zero both fall through to the error toast; one entry is enough to launch.
        if(list != null && list.size() > 0) {
            Intent intent = new Intent();
            String mimeType = MimeConstants.pdfMimeType;
            intent.putExtra("uri_list", list);
            this.activity.launchExtractText(intent);
            return Unit.INSTANCE;
        }

        PdfViewerActivity pdfViewerActivity = this.activity;
        String message = pdfViewerActivity.getString(R.string.error_in_importing);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast toast = Toast.makeText(pdfViewerActivity, message, 0);
        toast.show();
        return Unit.INSTANCE;
    }
}
