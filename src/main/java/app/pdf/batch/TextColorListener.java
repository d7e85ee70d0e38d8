/*
 * Color-pick callback that sets the picked color int as the text color of the held EditText. The
 * hex string passed with it is only checked for null.
 */
package app.pdf.batch;

import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextColorListener extends Lambda implements Function2 {
    public final EditText editText;

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The color arrives boxed, so any Number works here; an argument that is not a Number
        // throws ClassCastException.
        int intValue = ((Number) obj).intValue();
        String str = (String) obj2;
        Intrinsics.checkNotNullParameter(str, "colorHex");
        this.editText.setTextColor(intValue);
        return Unit.INSTANCE;
    }

    public TextColorListener(EditText editText2) {
        super(2);
        this.editText = editText2;
    }
}
