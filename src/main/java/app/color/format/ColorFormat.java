/*
 * Formats an ARGB int as a lowercase six-digit hex string without alpha: 0xFF336699 gives
 * "#336699".
 */
package app.color.format;

import kotlin.jvm.internal.Intrinsics;

public final class ColorFormat {

    public static final String toHexString(int color) {

        String format = String.format("#%06x", Integer.valueOf(color & 0xFFFFFF));
        Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
        return format;
    }

}
