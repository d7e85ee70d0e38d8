/*
 * Orders PdfFile objects by name using String.compareTo, which is case-sensitive, so "Zeta" sorts
 * before "alpha" because uppercase code points are lower.
 */
package app.ui.files;

import java.util.Comparator;

import app.translate.PdfFile;

public final class FileNameComparator implements Comparator {
    public static final FileNameComparator INSTANCE = new FileNameComparator();
    @Override
    public final int compare(Object o1, Object o2) {
        PdfFile p1 = (PdfFile) o1;
        PdfFile p2 = (PdfFile) o2;
        String n1 = p1.name;
        String n2 = p2.name;
        return n1.compareTo(n2);
    }
}
