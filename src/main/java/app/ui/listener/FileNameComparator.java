/*
 * Orders PdfFile entries by name, ignoring case and any surrounding whitespace, through one shared
 * instance. Both names are lower-cased with the device's default locale, trimmed and then compared
 * with String.compareTo, so "Report.pdf" and " report.pdf " compare equal (0).
 */
package app.ui.listener;

import app.translate.PdfFile;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;

import java.util.Comparator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileNameComparator implements Comparator {

    /**
     * The comparator holds no state, so this one instance serves every sort.
     */
    public static final FileNameComparator INSTANCE;

    static {
        INSTANCE = new FileNameComparator();
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        final PdfFile pdfFile = (PdfFile) o;
        final PdfFile pdfFile2 = (PdfFile) o2;
        final int defaultFilter = AllFilesActivity.DEFAULT_FILTER;
        final String name = pdfFile.name != null ? pdfFile.name : "";
        int compareTo = 0;
        // A null first name compares as "". A null second name compares as "",
        // which sorts before any non-empty name.
        if (name != null) {
            Locale locale = Locale.getDefault();
            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
            String s = name.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String).toLowerCase(locale)");
            final String obj = StringsKt.trim(s).toString();
            if (obj != null) {
                final String name2 = pdfFile2.name;
                String s2;
                if (name2 != null) {
                    locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    s2 = name2.toLowerCase(locale);
                    Intrinsics.checkNotNullExpressionValue(s2, "this as java.lang.String).toLowerCase(locale)");
                    s2 = StringsKt.trim(s2).toString();
                    if (s2 == null) {
                        s2 = "";
                    }
                } else {
                    s2 = "";
                }
                // The comparison works on UTF-16 code units, so once names are lower-cased "a.pdf"
                // sorts before "b.pdf" and digits sort before letters.
                compareTo = obj.compareTo(s2);
            }
        }
        return compareTo;
    }
}
