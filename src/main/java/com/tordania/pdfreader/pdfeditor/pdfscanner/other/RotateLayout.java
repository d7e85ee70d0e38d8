/*
 * Turns each child about its centre by the stored angle after the usual frame layout, and at 90 or
 * 270 degrees shrinks it so the turned child still fits; setAngle normalizes the angle and
 * requests layout, which reruns onLayout to apply it.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Shows its content turned by a multiple of 90 degrees, fitted inside the layout. */
public class RotateLayout extends FrameLayout {
    private int angle;

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        // -90 becomes ((-90) + 360) % 360 = 270, so negative angles work.
        this.angle = ((angle % 360) + 360) % 360;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left;
        int height = bottom - top;
        boolean sideways = angle == 90 || angle == 270;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setPivotX(child.getWidth() / 2f);
            child.setPivotY(child.getHeight() / 2f);
            child.setRotation(angle);
            // A 1000x500 layout gives min(2, 0.5) = 0.5, so a child filling it, turned to
            // 500x1000, shrinks to 250x500.
            float scale = sideways && width > 0 && height > 0 ? Math.min((float) width / height, (float) height / width) : 1f;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
