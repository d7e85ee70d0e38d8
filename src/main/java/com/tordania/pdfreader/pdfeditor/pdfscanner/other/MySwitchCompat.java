/*
 * A SwitchCompat that can change its checked state from code without firing its change listener.
 * It remembers the first non-null listener it is given and detaches it while setting the state.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.other;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

public class MySwitchCompat extends SwitchCompat {

    public CompoundButton.OnCheckedChangeListener checkedChangeListener = null;

    public MySwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Changes the checked state without notifying the listener
    public void setCheckedProgrammatically(boolean isChecked) {
        super.setOnCheckedChangeListener(null);
        super.setChecked(isChecked);
        // Reattaches the remembered listener, which is the first non-null one ever set, not
        // necessarily the one most recently passed in.
        super.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Only the first listener set is remembered for restoring
        if (checkedChangeListener == null)
            checkedChangeListener = listener;
        super.setOnCheckedChangeListener(listener);
    }
}
