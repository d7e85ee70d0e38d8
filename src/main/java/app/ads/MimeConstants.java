/*
 * Resolves the PDF MIME type once, when the class loads, from the platform MimeTypeMap, and uses
 * application/pdf when the map has no type for the pdf extension.
 */
package app.ads;

import android.graphics.Color;
import android.graphics.Typeface;
import android.webkit.MimeTypeMap;

public final class MimeConstants {
    public static final String pdfMimeType;

    static {
        Color.parseColor("red");
        Typeface DEFAULT = Typeface.DEFAULT;
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        pdfMimeType = (mimeType == null) ? "application/pdf" : mimeType;
    }
}
