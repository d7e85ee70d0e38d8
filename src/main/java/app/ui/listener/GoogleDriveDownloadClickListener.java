/*
 * Handles a click that abandons a download. It clears the shared Ref that holds the pending task,
 * deletes the destination file and dismisses the shared dialog.
 */
package app.ui.listener;

import android.view.View;

import app.ads.DialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.GoogleDriveActivity;

import java.io.File;

import kotlin.jvm.internal.Ref;

public final class GoogleDriveDownloadClickListener implements View.OnClickListener {
    public final Ref.ObjectRef future;
    public final File destinationFile;
    public final GoogleDriveActivity activity;

    public GoogleDriveDownloadClickListener(Ref.ObjectRef future, File file, GoogleDriveActivity googleDriveActivity) {
        this.future = future;
        this.destinationFile = file;
        this.activity = googleDriveActivity;
    }

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef future = this.future;
        File destinationFile = this.destinationFile;
        GoogleDriveActivity googleDriveActivity = this.activity;
        // Clearing element in the shared Ref lets any other code holding the same Ref see that no
        // task is pending.
        future.element = null;

        // File.delete returns false without throwing when the file is missing, so a click before
        // any bytes are written still completes.
        destinationFile.delete();

        DialogHelper.activity = googleDriveActivity;
        DialogHelper dialogHelper = DialogHelper.instance;
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(null);
            DialogHelper.instance = dialogHelper;
        }
        dialogHelper.dismiss();
    }
}
