/*
 * Receives a list of imported items. If the list is non-empty, it passes the list as the extra
 * uri_list to the activity's text-extraction launch. A null or empty list shows an import-error
 * toast instead.
 */
package app.ui.listener;

import android.content.Intent;
import android.widget.Toast;

import app.ads.MimeConstants;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class ImportResultCallback2 extends Lambda implements Function1 {

    public final PdfViewerActivity activity;

    public ImportResultCallback2(PdfViewerActivity pdfViewerActivity) {
        super(1);
        this.activity = pdfViewerActivity;
    }

    @Override
    public Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        // Null counts as size 0, so null and empty both lead to the error toast.
        if ((arrayList != null ? arrayList.size() : 0) > 0) {
            Intent intent = new Intent();
            String mimeType = MimeConstants.pdfMimeType;
            intent.putExtra("uri_list", arrayList);
            // The intent carries only the uri_list extra; launchExtractText decides what to do
            // with it.
            this.activity.launchExtractText(intent);
        } else {
            Toast makeText = Toast.makeText(this.activity, R.string.error_in_importing, Toast.LENGTH_SHORT);
            makeText.show();
            Intrinsics.checkNotNullExpressionValue(makeText, "Toast\n        .makeText…         show()\n        }");
        }
        return Unit.INSTANCE;
    }
}
