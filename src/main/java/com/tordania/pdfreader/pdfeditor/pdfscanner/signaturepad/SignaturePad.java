package com.tordania.pdfreader.pdfeditor.pdfscanner.signaturepad;

import android.content.Context;
import android.util.AttributeSet;

/** The signature pad of the signature and add-text screens: the served pad draws; the screens mark it cleared. */
public class SignaturePad extends com.github.gcacace.signaturepad.views.SignaturePad {
    /** Set by the screens once the user cleared the pad. */
    public Boolean cleared;

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
