/*
 * Text view that, while showIndicator is set, fills a circle in the accent color behind its text
 * and reports itself as selected to accessibility. The constructor prepares the paint once. onDraw
 * draws the circle before the text and syncs the selected state, and getContentDescription wraps
 * the text in a format pattern.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.datepicker.date;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import d.k.c.b;

public class TextViewWithCircularIndicator extends AppCompatTextView {
    public int accentColor;
    public Paint circlePaint = new Paint();
    public final String selectedItemText;
    public boolean showIndicator;

    public TextViewWithCircularIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object ignored = b.a_4;
        this.accentColor = b.d_2.a(context, R.color.mdtp_accent_color);
        // Used as a format pattern whose single argument is the view's text.
        this.selectedItemText = context.getResources().getString(R.string.mdtp_item_is_selected);
        this.circlePaint.setFakeBoldText(true);
        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setColor(this.accentColor);
        this.circlePaint.setTextAlign(Paint.Align.CENTER);
        this.circlePaint.setStyle(Paint.Style.FILL);
        this.circlePaint.setAlpha(255);
    }

    @Override
    @SuppressLint({"GetContentDescriptionOverride"})
    public CharSequence getContentDescription() {
        CharSequence text = getText();
        if (this.showIndicator) {
            // The text fills the pattern's placeholder, e.g. a pattern of "%1$s selected" with
            // text "12" yields "12 selected".
            return String.format(this.selectedItemText, new Object[]{text});
        }
        return text;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.showIndicator) {
            int width = getWidth();
            int height = getHeight();
            // Radius is half the smaller side so the circle fits a non-square view: 40 by 30
            // pixels gives center (20,15) and radius 15. Integer division drops odd pixels, so
            // width 41 still centers at 20.
            canvas.drawCircle((float) (width / 2), (float) (height / 2), (float) (Math.min(width, height) / 2), this.circlePaint);
        }
        // Selected state is reset from showIndicator on every draw, and super draws the text
        // afterwards so it lands on top of the circle.
        setSelected(this.showIndicator);
        super.onDraw(canvas);
    }
}
