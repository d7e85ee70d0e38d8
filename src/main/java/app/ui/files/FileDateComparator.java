/*
 * Comparator that orders PdfFile objects by date, newest first, exposed as one shared INSTANCE.
 */
package app.ui.files;

import java.util.Comparator;

import app.translate.PdfFile;

public final class FileDateComparator implements Comparator {
    public static final FileDateComparator INSTANCE = new FileDateComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        PdfFile pdfFile = (PdfFile) obj;
        PdfFile pdfFile2 = (PdfFile) obj2;
        int i = AllFilesFragment.DEFAULT_SORT;
        Long l = pdfFile.date;
        // With dates 200 and 100, compare returns -1, so the file dated 200 sorts ahead.
        long date = l == null ? 0L : l.longValue();
        Long l2 = pdfFile2.date;
        long otherDate = l2 != null ? l2.longValue() : 0L;
        // Newest first; files without a date count as 0
        return date > otherDate ? -1 : (date < otherDate ? 1 : 0);
    }
}
