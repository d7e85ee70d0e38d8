/*
 * Comparator singleton that orders PdfFile objects by size with the largest first, counting a null
 * size as 0 and returning only -1, 0 or 1; arguments that are not PdfFile throw
 * ClassCastException.
 */
package app.ui.listener;

import app.translate.PdfFile;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;

import java.util.Comparator;

public final class FileSizeComparator2 implements Comparator {
    public static final FileSizeComparator2 INSTANCE = new FileSizeComparator2();

    @Override
    public final int compare(Object pdfFile, Object pdfFile2) {
        long firstSize;
        long secondSize;
        PdfFile first = (PdfFile) pdfFile;
        PdfFile second = (PdfFile) pdfFile2;
        int i2 = MergeFilesActivity.NO_SELECTION_INDEX;
        Long l2 = first.size;
        if (l2 == null) {
            firstSize = 0;
        } else {
            firstSize = l2.longValue();
        }
        Long l3 = second.size;
        if (l3 == null) {
            secondSize = 0;
        } else {
            secondSize = l3.longValue();
        }
        // Larger files first
        if (firstSize > secondSize) {
            // Example: sizes 500 and 200 give -1, so 500 sorts first; a null size against 200
            // compares 0 with 200 and gives 1.
            return -1;
        }
        if (firstSize == secondSize) {
            return 0;
        }
        return 1;
    }
}
