package com.tordania.pdfreader.pdfeditor.pdfscanner;

import android.content.ContentUris;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

/**
 * The device's media scanner, which Robolectric's own shadow only records: each scanned path is
 * reported back on the main thread with the uri of its media-store entry, or with none when the
 * file is gone (the scanner drops its entry); the media store's files are notified as changed. The host's media store lists the files as they are,
 * so an entry's id here is taken from its path.
 */
@Implements(MediaScannerConnection.class)
public class MediaScannerShadow {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes, MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            context.getContentResolver().notifyChange(MediaStore.Files.getContentUri("external"), null);
            if (callback == null) {
                continue;
            }
            Uri uri = new File(path).exists() ? ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), path.hashCode() & 0x7fffffffL) : null;
            new Handler(Looper.getMainLooper()).post(() -> callback.onScanCompleted(path, uri));
        }
    }
}
