/*
 * Text view that draws its text a quarter turn around, measuring with width and height swapped and
 * rotating the canvas in onDraw. The constructor picks the direction once from the gravity: bottom
 * gravity makes the text read bottom to top, any other gravity top to bottom.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class VerticalTextView extends AppCompatTextView {
    public final boolean vertical;

    public VerticalTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int gravity = getGravity();
        // 112 masks the vertical gravity bits and 80 is BOTTOM; 7 masks the horizontal bits and 48
        // is TOP, so bottom is swapped for top while horizontal alignment is kept, e.g.
        // LEFT|BOTTOM (3|80) becomes 3|48.
        if (Gravity.isVertical(gravity) && (gravity & 112) == 80) {
            setGravity((gravity & 7) | 48);
            this.vertical = false;
        } else {
            this.vertical = true;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        canvas.save();
        float rotation = 90.0f;
        // Rotating 90 degrees about the origin swings the text to the left of the view, so it is
        // first shifted right by the width; -90 would swing it above, so that case is shifted down
        // by the height.
        if (this.vertical) {
            canvas.translate((float) getWidth(), 0.0f);
        } else {
            canvas.translate(0.0f, (float) getHeight());
            rotation = -90.0f;
        }
        canvas.rotate(rotation);
        // Padding is applied after the rotation, so it runs along the rotated axes.
        canvas.translate((float) getCompoundPaddingLeft(), (float) getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }

    // The text is drawn rotated, so width and height are measured swapped.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }
}
