/*
 * Opens a Uri read-only for the PDF view: a file: Uri straight from its path, and any other scheme
 * through the context's ContentResolver.
 */
package app.pdfviewer.source;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class UriPdfSource implements PdfSource {
    private final Uri uri;

    public UriPdfSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public ParcelFileDescriptor open(Context context) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        // openFileDescriptor can return null, so that case becomes a FileNotFoundException
        // carrying the Uri, and open never returns null.
        if (descriptor == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return descriptor;
    }
}
