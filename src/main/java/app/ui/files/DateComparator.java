/*
 * Orders PdfFile objects by size, smallest first; BookmarkFragment uses it for sort mode 2.
 */
package app.ui.files;

import app.translate.PdfFile;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class DateComparator implements Comparator {
  public static final DateComparator INSTANCE = new DateComparator();

  @Override // java.util.Comparator
  public final int compare(Object obj, Object obj2) {
    PdfFile pdfFile = (PdfFile) obj;
    PdfFile pdfFile2 = (PdfFile) obj2;
    int defaultFlag = BookmarkFragment.DEFAULT_FLAG;
    Long size = pdfFile.size;
    // Both sizes must be non-null; checkNotNull throws on a null size, so one file without a size
    // makes the whole sort fail.
    Intrinsics.checkNotNull(size);
    long longValue = size;
    Long size2 = pdfFile2.size;
    Intrinsics.checkNotNull(size2);
    return Intrinsics.compare(longValue, size2);
  }
}
