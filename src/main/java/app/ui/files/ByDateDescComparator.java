/*
 * Orders PdfFile entries by their size field, largest first, treating a missing size as 0.
 */
package app.ui.files;

import app.translate.PdfFile;

import java.util.Comparator;

public final class ByDateDescComparator implements Comparator {
    public static final ByDateDescComparator INSTANCE = new ByDateDescComparator();

    @Override
    public final int compare(Object obj, Object obj1) {
        PdfFile first = (PdfFile) obj;
        PdfFile second = (PdfFile) obj1;
        int defaultSort = AllFilesFragment.DEFAULT_SORT;
        Long firstSize = first.size;
        long firstValue = firstSize == null ? 0L : firstSize.longValue();
        Long secondSize = second.size;
        long secondValue = secondSize != null ? secondSize.longValue() : 0L;
        if (firstValue == secondValue) {
            return 0;
        }
        // Example: sizes 500 and 200 give -1, so 500 sorts first; a null size against 0 gives 0,
        // so they count as equal.
        return firstValue > secondValue ? -1 : 1;
    }
}
