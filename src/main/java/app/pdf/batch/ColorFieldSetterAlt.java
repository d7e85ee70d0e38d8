/*
 * Color callback that writes the picked color int into a shared IntRef for its creator to read
 * later. The accompanying hex string is null-checked and otherwise ignored.
 */
package app.pdf.batch;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ColorFieldSetterAlt extends Lambda implements Function2 {
    public final Ref.IntRef colorHolder;

    @Override
    public Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Intrinsics.checkNotNullParameter((String) obj2, "colorHex");
        // Overwrites the holder on every call, so only the most recent pick remains.
        this.colorHolder.element = intValue;
        return kotlin.Unit.INSTANCE;
    }

    public ColorFieldSetterAlt(Ref.IntRef colorHolder) {
        super(2);
        this.colorHolder = colorHolder;
    }
}
