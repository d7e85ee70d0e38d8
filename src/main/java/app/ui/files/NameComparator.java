/*
 * Orders PdfFile objects by name, ignoring case and surrounding whitespace. Both names are
 * lowercased with the default locale and trimmed, then compared as strings. For example, " Beta"
 * and "alpha" become "beta" and "alpha", so alpha comes first.
 */
package app.ui.files;

import app.translate.PdfFile;

import java.util.Comparator;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NameComparator implements Comparator {
  public static final NameComparator INSTANCE = new NameComparator();

  @Override // java.util.Comparator
  public final int compare(Object obj, Object obj2) {
    PdfFile pdfFile = (PdfFile) obj;
    PdfFile pdfFile2 = (PdfFile) obj2;
    int defaultSort = AllFilesFragment.DEFAULT_SORT;
    String name = pdfFile.name != null ? pdfFile.name : "";
    int i = 0;
    // A null first name is compared as "". A null second name is
    // compared as "".
    if (name != null) {
      Locale locale = Locale.getDefault();
      Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
      // Lowercasing depends on the default locale, so the order can change with the device
      // language (for example, the Turkish dotless i).
      String s = name.toLowerCase(locale);
      Intrinsics.checkNotNullExpressionValue(s, "this as java.lang.String).toLowerCase(locale)");
      String s1 = StringsKt.trim(s).toString();
      if (s1 != null) {
        String name2 = pdfFile2.name;
        String s2 = "";
        if (name2 != null) {
          Locale locale2 = Locale.getDefault();
          Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
          String s3 = name2.toLowerCase(locale2);
          Intrinsics.checkNotNullExpressionValue(s3, "this as java.lang.String).toLowerCase(locale)");
          s2 = StringsKt.trim(s3).toString();
          if (s2 == null) {
            s2 = "";
          }
        }
        // String.compareTo compares UTF-16 code units rather than using a locale collator, so "é"
        // sorts after "z".
        i = s1.compareTo(s2);
      }
    }
    return i;
  }
}
