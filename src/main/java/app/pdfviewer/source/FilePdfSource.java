/*
 * Opens a fixed file as a read-only descriptor for the PDF view; a missing or unreadable file
 * makes open throw.
 */
package app.pdfviewer.source;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

public class FilePdfSource implements PdfSource {
    private final File file;

    public FilePdfSource(File file) {
        this.file = file;
    }

    @Override
    public ParcelFileDescriptor open(Context context) throws IOException {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
