/*
 * Follows a Google Drive download through its MediaHttpDownloader and keeps the progress dialog in
 * step with it. While the download is in progress, it posts a DownloadProgressRunnable to the
 * activity's UI thread. When the download completes, it dismisses the shared DialogHelper dialog
 * and opens the saved file. In any other state it only dismisses the dialog. The five values given
 * to the constructor are read again on each callback. On completion nothing happens unless
 * future.element has been set by then.
 */
package app.ui.listener;

import android.util.Log;

import app.ads.DialogHelper;
import app.ui.binding.ProgressDialogBinding;
import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.GoogleDriveActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.io.File;

public final class DriveDownloadProgressListener implements MediaHttpDownloaderProgressListener {

    public final GoogleDriveActivity activity;

    /**
     * Only whether its element is non-null matters here; if the element is null, the complete
     * state neither dismisses the dialog nor opens the file.
     */
    public final ObjectRef future;

    public final File destinationFile;

    /**
     * Drive metadata for the download; its mime type is passed on when the local copy is opened.
     */
    public final com.google.api.services.drive.model.File file;

    public final
    ProgressDialogBinding dialogBinding;

    public DriveDownloadProgressListener(GoogleDriveActivity googleDriveActivity, ObjectRef ObjectRef, File file2, com.google.api.services.drive.model.File file3, ProgressDialogBinding progressDialogBinding) {
        this.activity = googleDriveActivity;
        this.future = ObjectRef;
        this.destinationFile = file2;
        this.file = file3;
        this.dialogBinding = progressDialogBinding;
    }

    @Override
    public final void progressChanged(MediaHttpDownloader mediaHttpDownloader) {
        GoogleDriveActivity driveActivity = this.activity;
        ObjectRef future2 = this.future;
        File file2 = this.destinationFile;
        com.google.api.services.drive.model.File file = this.file;
        ProgressDialogBinding progressDialogBinding = this.dialogBinding;
        // These checks throw before any UI work if a captured value is null.
        Intrinsics.checkNotNullParameter(driveActivity, "this$0");
        Intrinsics.checkNotNullParameter(future2, "$future");
        Intrinsics.checkNotNullParameter(file2, "$destinationFile");
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNullParameter(progressDialogBinding, "$dialogBinding");
        mediaHttpDownloader.isDirectDownloadEnabled();
        // In progress: update the dialog; complete: open the file; any other state: close the dialog
        MediaHttpDownloader.DownloadState downloadState = mediaHttpDownloader.getDownloadState();
        if (downloadState == MediaHttpDownloader.DownloadState.MEDIA_IN_PROGRESS) {
            driveActivity.runOnUiThread(new DownloadProgressRunnable(progressDialogBinding, mediaHttpDownloader));
        } else if (downloadState != MediaHttpDownloader.DownloadState.MEDIA_COMPLETE) {
            // DialogHelper is a static singleton created on first use; the static activity field
            // is set before the instance is fetched.
            DialogHelper.activity = driveActivity;
            DialogHelper dialogHelper2 = DialogHelper.instance;
            if (dialogHelper2 == null) {
                dialogHelper2 = new DialogHelper(null);
                DialogHelper.instance = dialogHelper2;
            }
            dialogHelper2.dismiss();
        } else {
            Log.i("downloadComplete", "completed");
            if (future2.element != null) {
                DialogHelper.activity = driveActivity;
                DialogHelper dialogHelper4 = DialogHelper.instance;
                if (dialogHelper4 == null) {
                    dialogHelper4 = new DialogHelper(null);
                    DialogHelper.instance = dialogHelper4;
                }
                dialogHelper4.dismiss();
                String mimeType = file.getMimeType();
                Intrinsics.checkNotNullExpressionValue(mimeType, "file.mimeType");
                // Opens the local destination file, not the Drive metadata object.
                GoogleDriveActivity.openDownloadedFile(driveActivity, file2, mimeType);
            }
        }
    }
}
