/*
 * Shared comparator that orders PdfFile entries by date, latest first. It is built once in the
 * static initializer and exposed as instance.
 */
package app.ui.listener;

import app.translate.PdfFile;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;

import java.util.Comparator;

public final class FileDateComparator implements Comparator {
    public static final FileDateComparator instance;

    @Override
    public final int compare(Object o1, Object o2) {
        PdfFile file1 = (PdfFile) o1;
        PdfFile file2 = (PdfFile) o2;
        int filter = AllFilesActivity.DEFAULT_FILTER;
        // A null date reads as 0, so an undated file ties with a zero date and sorts after any
        // positive date; e.g. dates 200 and null compare as -1, which puts 200 first.
        long leftDate = file1.date == null ? 0L : file1.date.longValue();
        long rightDate = file2.date == null ? 0L : file2.date.longValue();
        // newest first
        return leftDate > rightDate ? -1 : (leftDate < rightDate ? 1 : 0);
    }

    static {
        FileDateComparator comparator = new FileDateComparator();
        instance = comparator;
    }
}
