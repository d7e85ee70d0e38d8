/*
 * Orders files by date, newest first, reading a null date as 0. It returns -1 when the first date
 * is larger, 0 when the dates are equal and 1 otherwise.
 */
package app.ui.listener;

import app.translate.PdfFile;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;

import java.util.Comparator;

public final class DescendingFileComparator implements Comparator {

    public static final DescendingFileComparator INSTANCE = new DescendingFileComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Long l;
        Long l2;
        PdfFile pdfFile = (PdfFile) obj;
        PdfFile pdfFile2 = (PdfFile) obj2;
        int i = MergeFilesActivity.NO_SELECTION_INDEX;
        // The assignments inside this condition also load l2 and l for the equality check below;
        // e.g. dates 5 and 3 give -1, and dates 3 and 5 give 1.
        if (((l2 = pdfFile.date) == null ? 0 : l2.longValue()) > ((l = pdfFile2.date) == null ? 0 : l.longValue())) {
            return -1;
        }
        if ((l2 == null ? 0 : l2.longValue()) == (l == null ? 0 : l.longValue())) {
            return 0;
        }
        return 1;
    }
}
