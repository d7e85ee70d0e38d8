/*
 * Orders PdfFile objects by name, ignoring case under the default locale and leading or trailing
 * whitespace, through one shared stateless instance.
 */
package app.ui.listener;

import app.translate.PdfFile;

import java.util.Comparator;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class FileNameComparator3 implements Comparator {
    public static final FileNameComparator3 INSTANCE = new FileNameComparator3();

    @Override
    public final int compare(Object o, Object o1) {
        int i;
        PdfFile pdfFile = (PdfFile) o;
        PdfFile pdfFile2 = (PdfFile) o1;
        // A null first name becomes "" and is then lowered and trimmed like any other, so it sorts
        // before every non-empty name.
        String name = pdfFile.name != null ? pdfFile.name : "";
        if (name != null) {
            Locale locale = Locale.getDefault();
            String lowerCase = name.toLowerCase(locale);
            String obj = StringsKt.trim(lowerCase).toString();
            if (obj != null) {
                String name2 = pdfFile2.name;
                if (name2 == null) {
                    name2 = "";
                } else {
                    Locale locale2 = Locale.getDefault();
                    String lowerCase2 = name2.toLowerCase(locale2);
                    // The second name gets the same lower-case and trim step, so " Apple" and
                    // "apple" compare equal.
                    name2 = StringsKt.trim(lowerCase2).toString();
                    if (name2 == null) {
                        name2 = "";
                    }
                }
                // compareTo works on UTF-16 code units, so "b10" sorts before "b9" because '1'
                // comes before '9'.
                i = obj.compareTo(name2);
                return i;
            }
        }
        // A null first or second name counts as "".
        i = 0;
        return i;
    }
}
