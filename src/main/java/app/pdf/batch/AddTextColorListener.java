package app.pdf.batch;

import android.widget.EditText;

import h.m_2;
import h.r.a.p;
import h.r.b.h_2;
import h.r.b.i_2;

/**
 * Colour-picker callback that sets the text colour of the add-text field.
 */
public final class AddTextColorListener extends i_2 implements p {
    public final EditText editText;

    @Override
    public Object h(Object obj, Object obj2) {
        // The first argument must be a Number, or the cast throws.
        int intValue = ((Number) obj).intValue();
        h_2.f((String) obj2, "colorHex");
        this.editText.setTextColor(intValue);
        return m_2.a;
    }

    public AddTextColorListener(EditText editText2) {
        super(2);
        this.editText = editText2;
    }
}
