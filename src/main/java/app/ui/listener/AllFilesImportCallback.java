/*
 * Handles the list produced by an import. A non-empty list is put into a new Intent under
 * "uri_list" and passed to AllFilesActivity.launchNextActivity. A null or empty list shows a short
 * "error in importing" toast instead.
 */
package app.ui.listener;

import android.content.Intent;
import android.widget.Toast;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;

import app.ads.MimeConstants;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AllFilesImportCallback extends Lambda implements Function1 {
    public final AllFilesActivity activity;

    public AllFilesImportCallback(AllFilesActivity allFilesActivity) {
        super(1);
        this.activity = allFilesActivity;
    }

    @Override
    public Object invoke(Object result) {
        ArrayList list = (ArrayList)result;
        // Null and size zero both take the error path below; a single entry is enough to launch.
        if(list != null && list.size() > 0) {
            Intent intent = new Intent();
            String mimeType = MimeConstants.pdfMimeType;
            intent.putExtra("uri_list", list);
            AllFilesActivity.launchNextActivity(this.activity, intent);
            return Unit.INSTANCE;
        }

        AllFilesActivity allFilesActivity = this.activity;
        String message = allFilesActivity.getString(R.string.error_in_importing);
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast toast = Toast.makeText(allFilesActivity, message, 0);
        toast.show();
        return Unit.INSTANCE;
    }
}
