/*
 * Callable that uploads a local file to Google Drive under the given name and yields the new
 * file's id. The metadata carries only the name, and the content is always sent as application/pdf
 * whatever the file holds. The request blocks, so call() returns only after the upload finishes or
 * throws IOException.
 */
package app.ads;

import com.google.api.client.http.FileContent;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class DriveFileUploader implements Callable<String> {
    public final String fileName;
    public final String filePath;
    public final DriveExecutor driveExecutor;

    public DriveFileUploader(String str, String str2, DriveExecutor driveExecutor) {
        this.fileName = str;
        this.filePath = str2;
        this.driveExecutor = driveExecutor;
    }

    @Override // java.util.concurrent.Callable
    public final String call() throws IOException {
        String str = this.fileName;
        String str2 = this.filePath;
        DriveExecutor driveExecutor = this.driveExecutor;
        Intrinsics.checkNotNullParameter(str2, "$filePath");
        Intrinsics.checkNotNullParameter(driveExecutor, "this$0");
        File file = new File();
        file.setName(str);
        // Building a File does not check the path, so a missing file fails only when the upload
        // reads it.
        java.io.File file2 = new java.io.File(str2);
        FileContent fileContent = new FileContent("application/pdf", file2);
        File file3 = driveExecutor.drive.files().create(file, fileContent).execute();
        // When the response has no file or no id, an empty string is returned instead of null.
        if (file3 != null) {
            String id = file3.getId();
            if (id != null) {
                return id;
            }
        }
        return "";
    }
}
