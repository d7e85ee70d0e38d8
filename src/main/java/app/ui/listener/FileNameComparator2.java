/*
 * Shared comparator that orders PdfFile entries by name with String.compareTo, a case-sensitive
 * order by UTF-16 code units, so "Zeta" sorts before "alpha".
 */
package app.ui.listener;

import app.translate.PdfFile;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

import java.util.Comparator;

public final class FileNameComparator2 implements Comparator {
    public static final FileNameComparator2 instance;

    @Override
    public final int compare(Object o1, Object o2) {
        PdfFile file1 = (PdfFile) o1;
        PdfFile file2 = (PdfFile) o2;
        int noRequestCode = MyFilesActivity.NO_REQUEST_CODE;
        // Both names must be non-null, or compareTo throws NullPointerException.
        String name1 = file1.name;
        String name2 = file2.name;
        return name1.compareTo(name2);
    }

    static {
        FileNameComparator2 comparator = new FileNameComparator2();
        instance = comparator;
    }
}
