/*
 * Pairs a Drive service with a single-thread executor, so Drive work runs off the calling thread,
 * one task at a time in the order it was submitted. findFileIdAsync submits a DriveFileUploader
 * built from the type, the path and this object, and returns a Play services Task that completes
 * with its String result or fails with its exception.
 */
package app.ads;

import com.google.api.services.drive.Drive;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class DriveExecutor {
    public final Executor executor;
    public final Drive drive;

    public DriveExecutor(Drive mDriveService) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mDriveService, "mDriveService");
        drive = mDriveService;
        // The one worker thread runs every task submitted through this object in turn.
        Executor executor = Executors.newSingleThreadExecutor();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(executor, "newSingleThreadExecutor()");
        this.executor = executor;
    }

    public final com.google.android.gms.tasks.Task<String> findFileIdAsync(String type, String filePath) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filePath, "filePath");
        return com.google.android.gms.tasks.Tasks.call(executor, new DriveFileUploader(type, filePath, this));
    }

}
