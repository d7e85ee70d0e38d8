/*
 * Coroutine exception handler for the all-files loader. When the loading coroutine fails, it
 * rebuilds the PDF list itself. It queries the external media store for paths ending in .pdf and
 * keeps the ones that are real, visible files. It then hands them to the view model, whose
 * StoredFilesCallback appends the app's stored files and calls the callback. An exception inside
 * this fallback is caught and ignored, and the callback is then not called.
 */
package app.ui.files;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.translate.PdfFile;

public final class FileLoadExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final AllFilesFragment fragment;
    public final Function1 callback;
    public FileLoadExceptionHandler(CoroutineExceptionHandler.Key c, AllFilesFragment f, Function1 cb) { super(c); this.fragment = f; this.callback = cb; }
    @Override
    public void handleException(CoroutineContext ctx, Throwable tr) {
        AllFilesFragment f = fragment; Function1 cb = callback;
        try {
            ArrayList<PdfFile> files = new ArrayList<>();
            Uri uri = MediaStore.Files.getContentUri("external");
            String[] proj = new String[]{ "_data" };
            // The LIKE pattern keeps rows whose _data path ends in .pdf, e.g. Download/report.pdf.
            String sel = "_data LIKE '%.pdf'";
            Activity a = f.getActivity();
            Cursor cursor = null;
            if (a != null) {
                ContentResolver cr = a.getContentResolver();
                if (cr != null) cursor = cr.query(uri, proj, sel, null, null);
            }
            // A null cursor (from a detached fragment or a query that returned none) skips the
            // loop, and the empty list is still passed on.
            boolean next = cursor != null && cursor.moveToNext();
            while (next) {
                String fPath = cursor.getString(0);
                if (fPath != null) {
                    File file = new File(fPath);
                    // Only paths that exist as regular files and are not hidden are kept;
                    // directories and vanished files drop out here.
                    if (file.isFile() && !file.isHidden()) {
                        String fName = file.getName();
                        long time = file.lastModified();
                        Long modTime = Long.valueOf(time);
                        long len = file.length();
                        Long size = Long.valueOf(len);
                        // Media-store entries are created unbookmarked with file id 0, unlike
                        // stored entries, which carry their row id.
                        files.add(new PdfFile(fPath, fName, modTime, size, false, 0L, 48));
                    }
                }
                next = cursor.moveToNext();
            }
            if (cursor != null) cursor.close();
            // StoredFilesCallback appends the app's stored PDFs to this list and then invokes the
            // callback with the combined result.
            f.getFileViewModel().loadFiles(new StoredFilesCallback(f, cb, files));
        } catch (Exception ignored) {
        }
    }
}
