/*
 * Copies a media downloader's current progress onto a progress dialog's indicator each time it
 * runs.
 */
package app.ui.listener;

import com.google.api.client.googleapis.media.MediaHttpDownloader;

import app.ui.binding.ProgressDialogBinding;

public final class DownloadProgressRunnable implements Runnable {
    public final ProgressDialogBinding dialogBinding;
    public final MediaHttpDownloader downloader;

    public DownloadProgressRunnable(ProgressDialogBinding progressDialogBinding, MediaHttpDownloader mediaHttpDownloader) {
        this.dialogBinding = progressDialogBinding;
        this.downloader = mediaHttpDownloader;
    }

    @Override
    public final void run() {
        ProgressDialogBinding progressDialogBinding = this.dialogBinding;
        MediaHttpDownloader mediaHttpDownloader = this.downloader;

        // getProgress is a fraction from 0 to 1, so it is scaled to a percentage and truncated by
        // the cast: 0.456 becomes 45.
        progressDialogBinding.progressIndicator.setProgress((int) (mediaHttpDownloader.getProgress() * 100));
    }
}
