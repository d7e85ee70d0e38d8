/*
 * Orders PdfFile objects by their date field in ascending order, through one shared stateless
 * instance.
 */
package app.ui.listener;

import app.translate.PdfFile;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class FileDateComparator2 implements Comparator {
    public static final FileDateComparator2 INSTANCE = new FileDateComparator2();

    @Override
    public final int compare(Object o, Object o1) {
        PdfFile pdfFile = (PdfFile) o;
        PdfFile pdfFile2 = (PdfFile) o1;
        Long date = pdfFile.date;
        // A null date on either file throws from checkNotNull instead of being sorted, so every
        // compared file needs a date.
        Intrinsics.checkNotNull(date);
        long longValue = date;
        Long date2 = pdfFile2.date;
        Intrinsics.checkNotNull(date2);
        return Intrinsics.compare(longValue, date2);
    }
}
