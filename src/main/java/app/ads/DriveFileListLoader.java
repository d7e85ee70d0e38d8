/*
 * Callable that lists files in the "drive" space through the executor's Drive client. execute() is
 * a blocking network call, so call() returns only after the response arrives or an IOException is
 * thrown.
 */
package app.ads;

import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class DriveFileListLoader implements Callable<FileList> {
    public final DriveExecutor driveExecutor;

    public DriveFileListLoader(DriveExecutor driveExecutor) {
        this.driveExecutor = driveExecutor;
    }

    @Override // java.util.concurrent.Callable
    public final FileList call() throws IOException {
        DriveExecutor driveExecutor = this.driveExecutor;
        Intrinsics.checkNotNullParameter(driveExecutor, "this$0");
        // The fields mask limits each file to its id, name, modified time, MIME type, size and web
        // link, plus the next-page token. Only the first page is fetched; the token is never
        // followed.
        return driveExecutor.drive.files().list().setSpaces("drive")
                .setFields("nextPageToken, files(id,name,modifiedTime,mimeType,size,webViewLink)").execute();
    }
}
