package app.pdfviewer.source;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** Where the PDF view reads its document from. */
public interface PdfSource {
    ParcelFileDescriptor open(Context context) throws IOException;
}
