package app.pdf.batch;

import h.r.a.p;
import h.r.b.h_2;
import h.r.b.i_2;
import h.r.b.m_2;

/**
 * Colour-picker callback that copies the picked colour int into colorHolder.p. Nothing is redrawn
 * here.
 */
public final class ColorFieldSetterAlt extends i_2 implements p {
    public final m_2 colorHolder;

    @Override
    public Object h(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        h_2.f((String) obj2, "colorHex");
        this.colorHolder.p = intValue;
        return h.m_2.a;
    }

    public ColorFieldSetterAlt(m_2 colorHolder) {
        super(2);
        this.colorHolder = colorHolder;
    }
}
