/*
 * Downloads one Drive file by id into a local file as the body of an Anko doAsync block, reporting
 * progress to the given listener. Before the request is built, it passes the current value of the
 * caller's future holder to futureCallback. The media is fetched in 4 MiB chunks and written
 * straight into the output stream. Any failure is logged, then handled on the UI thread of the
 * GoogleDriveActivity through GoogleDriveDownloadClickListener.
 */
package app.ads;

import android.util.Log;

import com.google.api.client.googleapis.media.MediaHttpDownloader;
import com.google.api.client.googleapis.media.MediaHttpDownloaderProgressListener;
import com.google.api.services.drive.Drive;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.GoogleDriveActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Future;

import app.ui.listener.GoogleDriveDownloadClickListener;

public final class DriveFileDownloader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final File file;
    public final String mimeType;
    public final kotlin.jvm.functions.Function1<Future<kotlin.Unit>, kotlin.Unit> futureCallback;
    public final kotlin.jvm.internal.Ref.ObjectRef<Future<kotlin.Unit>> futureRef;
    public final DriveExecutor driveService;
    public final String fileId;
    public final MediaHttpDownloaderProgressListener progressListener;

    @Override
    public Object invoke(Object o) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((org.jetbrains.anko.AnkoAsyncContext) o, "$this$doAsync");
        try {
            // Opening the stream creates or truncates the target file; try-with-resources closes
            // it before the catch block runs, so the failure handler works with a closed file.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                Drive.Files.Get request = null;
                MediaHttpDownloader downloader = null;
                // In both branches the current futureRef element goes to futureCallback, a
                // files().get request is built for fileId, and progressListener is attached to its
                // media downloader.
                if (kotlin.jvm.internal.Intrinsics.areEqual(mimeType, MimeConstants.pdfMimeType)) { //application/pdf
                    futureCallback.invoke(futureRef.element);
                    request = driveService.drive.files().get(fileId);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(request, "mDriveService.files().get(fileId)");
                    downloader = request.getMediaHttpDownloader()
                            .setProgressListener(progressListener);
                } else {
                    futureCallback.invoke(futureRef.element);
                    request = driveService.drive.files().get(fileId);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(request, "mDriveService.files().get(fileId)");
                    downloader = request.getMediaHttpDownloader()
                            .setProgressListener(progressListener);
                }
                // 1024 * 1024 * 4 = 4,194,304 bytes per ranged request, so a 10 MiB file arrives
                // in three requests of 4, 4 and 2 MiB.
                downloader.setChunkSize(1024 * 1024 * 4);
                // Runs the request as a media download and writes the bytes into fileOutputStream;
                // network and HTTP errors surface as exceptions caught below.
                request.executeMediaAndDownloadTo(fileOutputStream);
            }
        } catch (Exception e) {
            Log.e("error", String.valueOf(e.getMessage()));
            // A failed download ends as Cancel does: no partial file, and the progress dialog closed.
            org.jetbrains.anko.AsyncKt.uiThread((org.jetbrains.anko.AnkoAsyncContext<GoogleDriveActivity>) o, activity -> {
                new GoogleDriveDownloadClickListener(futureRef, file, activity).onClick(null);
                return kotlin.Unit.INSTANCE;
            });
        }
        return kotlin.Unit.INSTANCE;
    }

    public DriveFileDownloader(File file, String mimeType, kotlin.jvm.functions.Function1<? super Future<kotlin.Unit>, kotlin.Unit> futureCallback,
                               kotlin.jvm.internal.Ref.ObjectRef<Future<kotlin.Unit>> futureRef, DriveExecutor driveService,
                               String fileId, MediaHttpDownloaderProgressListener progressListener) {
        super(1);
        this.file = file;
        this.mimeType = mimeType;
        // The unchecked cast drops the wildcard so the callback fits the field type; it only ever
        // receives Future values.
        this.futureCallback = (kotlin.jvm.functions.Function1<Future<kotlin.Unit>, kotlin.Unit>) (kotlin.jvm.functions.Function1) futureCallback;
        this.futureRef = futureRef;
        this.driveService = driveService;
        this.fileId = fileId;
        this.progressListener = progressListener;
    }
}
