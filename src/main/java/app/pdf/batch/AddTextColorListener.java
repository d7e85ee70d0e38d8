/*
 * Color-pick callback: it takes a color int and its hex string, and applies the int as the text
 * color of the held EditText. The hex string is only checked for null.
 */
package app.pdf.batch;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddTextColorListener extends Lambda implements Function2 {
    public final EditText editText;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The color arrives boxed, so any Number works here; an argument that is not a Number
        // throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        Intrinsics.checkNotNullParameter((String) obj2, "colorHex");
        this.editText.setTextColor(intValue);
        return Unit.INSTANCE;
    }

    public AddTextColorListener(EditText editText2) {
        super(2);
        this.editText = editText2;
    }
}
