/*
 * Media-scan completion listener. It deletes the content entry the scanner reports and then passes
 * the stored file to the callback; if an exception occurs, the callback receives null instead. The
 * scanned path string is not used.
 */
package app.ads;

import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MediaScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;
    public final Function1<? super File, Unit> onFileRenamed;
    public final File newFile;

    public MediaScanCompletionListener(Context context, Function1<? super File, Unit> function1, File file) {
        this.context = context;
        this.onFileRenamed = function1;
        this.newFile = file;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        Context context = this.context;
        Function1<? super File, Unit> function1 = this.onFileRenamed;
        File file = this.newFile;
        Intrinsics.checkNotNullParameter(context, "$this_renameFile");
        Intrinsics.checkNotNullParameter(function1, "$onFileRenamed");
        Intrinsics.checkNotNullParameter(file, "$newFile");
        try {
            // A null uri, meaning the scan produced no entry, skips the delete but still passes
            // the file on.
            if (uri != null) {
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null) {
                    contentResolver.delete(uri, null, null);
                }
            }
            function1.invoke(file);
        } catch (Exception e2) {
            e2.printStackTrace();
            function1.invoke(null);
        }
    }
}
