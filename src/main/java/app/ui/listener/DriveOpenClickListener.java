/*
 * Opens the Google Drive screen from the main activity after closing the shared dialog.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ads.DialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.GoogleDriveActivity;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DriveOpenClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DriveOpenClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final Activity activity = this.activity;
        final boolean default_REQUEST_CODE = MainActivity.DEFAULT_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The shared DialogHelper is created on first use and reused afterwards; it is pointed at
        // this activity before dismiss runs.
        DialogHelper.activity = activity;
        DialogHelper instance = DialogHelper.instance;
        if (instance == null) {
            instance = new DialogHelper(null);
            DialogHelper.instance = instance;
        }
        instance.dismiss();
        // The new screen starts only after dismiss, with an explicit Intent that uses this
        // activity as its context.
        activity.startActivity(new Intent(activity, GoogleDriveActivity.class));
    }
}
