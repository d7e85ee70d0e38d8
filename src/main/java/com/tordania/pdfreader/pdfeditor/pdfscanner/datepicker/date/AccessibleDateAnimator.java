/*
 * View animator that rewrites the spoken text of one accessibility event type with the stored
 * date, formatted by DateUtils. dateMillis is 0 until setDateMillis is called, so the announced
 * date is only right after that call.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.datepicker.date;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ViewAnimator;

public class AccessibleDateAnimator extends ViewAnimator {
    public long dateMillis;

    public AccessibleDateAnimator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        // 32 is TYPE_WINDOW_STATE_CHANGED; every other event type keeps the default handling.
        if (accessibilityEvent.getEventType() != 32) {
            return super.dispatchPopulateAccessibilityEvent(accessibilityEvent);
        }
        accessibilityEvent.getText().clear();
        // Flags 22 combine FORMAT_SHOW_DATE, FORMAT_SHOW_WEEKDAY and FORMAT_SHOW_YEAR; returning
        // true marks the event as fully populated.
        accessibilityEvent.getText().add(DateUtils.formatDateTime(getContext(), this.dateMillis, 22));
        return true;
    }

    public void setDateMillis(long dateMillis) {
        this.dateMillis = dateMillis;
    }
}
