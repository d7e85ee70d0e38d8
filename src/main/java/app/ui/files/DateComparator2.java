/*
 * Orders PdfFile objects by ascending date through the shared INSTANCE. Both dates must be
 * non-null; checkNotNull throws for a file without a date rather than sorting it first or last.
 */
package app.ui.files;

import java.util.Comparator;

import app.translate.PdfFile;

import kotlin.jvm.internal.Intrinsics;

public final class DateComparator2 implements Comparator {
    public static final DateComparator2 INSTANCE = new DateComparator2();

    public DateComparator2() {
    }

    @Override
    public final int compare(Object a, Object b) {
        PdfFile first = (PdfFile) a;
        PdfFile second = (PdfFile) b;
        Long date1 = first.date;
        Intrinsics.checkNotNull(date1);
        long firstDate = date1;
        Long date2 = second.date;
        Intrinsics.checkNotNull(date2);
        return Intrinsics.compare(firstDate, date2);
    }
}
