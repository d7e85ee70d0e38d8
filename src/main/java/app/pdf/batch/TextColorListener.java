package app.pdf.batch;

import android.widget.EditText;

import h.m_2;
import h.r.a.p;
import h.r.b.h_2;
import h.r.b.i_2;

/**
 * Colour-picker callback that sets the edit text's colour.
 */
public final class TextColorListener extends i_2 implements p {
    public final EditText editText;

    @Override
    public Object h(Object obj, Object obj2) {
        // The first argument must be a Number. Only it decides the colour.
        int intValue = ((Number) obj).intValue();
        String str = (String) obj2;
        h_2.f(str, "colorHex");
        this.editText.setTextColor(intValue);
        return m_2.a;
    }

    public TextColorListener(EditText editText2) {
        super(2);
        this.editText = editText2;
    }
}
