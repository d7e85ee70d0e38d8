/*
 * Draws the image as usual, then, for a positive count, a filled circle of 16 px radius touching
 * the top and right edges with the count centred in white; setBadgeValue redraws, and zero or
 * negative values show no badge.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.other.badgeImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image with a round count badge in its top right corner; no badge while the count is 0. */
public class ImageBadgeView extends AppCompatImageView {
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int badgeValue;

    public ImageBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        badgePaint.setColor(Color.rgb(198, 40, 40));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24f);
    }

    public int getBadgeValue() {
        return badgeValue;
    }

    public void setBadgeValue(int value) {
        badgeValue = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeValue > 0) {
            float radius = 16f;
            float cx = getWidth() - radius;
            canvas.drawCircle(cx, radius, radius, badgePaint);
            // ascent is negative, so subtracting half of ascent plus descent from 16 puts the
            // text's vertical middle on the circle's centre.
            canvas.drawText(String.valueOf(badgeValue), cx, radius - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        }
    }
}
