/*
 * Shared comparator that orders PdfFile entries by size, largest first. It is created once in the
 * static initializer and reached through instance.
 */
package app.ui.listener;

import app.translate.PdfFile;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;

import java.util.Comparator;

public final class FileSizeComparator implements Comparator {
    public static final FileSizeComparator instance;

    @Override
    public final int compare(Object o1, Object o2) {
        PdfFile file1 = (PdfFile) o1;
        PdfFile file2 = (PdfFile) o2;
        int filter = AllFilesActivity.DEFAULT_FILTER;
        // A null size reads as 0; e.g. sizes 5000 and null compare as -1, so the 5000 file comes
        // first, and two null sizes tie at 0.
        long leftSize = file1.size == null ? 0L : file1.size.longValue();
        long rightSize = file2.size == null ? 0L : file2.size.longValue();
        // largest first
        return leftSize > rightSize ? -1 : (leftSize < rightSize ? 1 : 0);
    }

    static {
        FileSizeComparator comparator = new FileSizeComparator();
        instance = comparator;
    }
}
