/*
 * Draws five stars side by side and turns a touch's x position into a whole-star rating, clamped
 * to 0..5. While the finger is down or moving, only the field and the drawing change. The lift
 * goes through setRating, the one place the listener is called, so programmatic setRating calls
 * reach the listener too, with fromUser false.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.other;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Five stars; a tap or drag sets the rating in whole stars, and lifting the finger tells the listener once. */
public class SimpleRatingBar extends View {
    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar ratingBar, float rating, boolean fromUser);
    }

    /** The same listener, under the name the viewer's rating dialog uses. */
    public interface OnRatingChangeListener extends OnRatingBarChangeListener {
    }

    private static final int STARS = 5;
    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;
    private OnRatingBarChangeListener listener;

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        filled.setColor(Color.rgb(255, 179, 0));
        empty.setColor(Color.rgb(189, 189, 189));
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        // A fractional value is kept, and onDraw fills every star whose index is below it, so 2.5
        // fills three.
        rating = Math.max(0f, Math.min(STARS, value));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(this, rating, fromUser);
        }
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 40 dp per star by 40 dp high; resolveSize lets an exact or smaller parent size
        // win.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE || event.getActionMasked() == MotionEvent.ACTION_UP) {
            // With a 500 px width each cell is 100 px, so x = 250 gives ceil(2.5) = 3; x at or
            // left of 0 gives 0 or less and clamps to 0, and x past the width clamps to 5.
            float star = (float) Math.ceil(event.getX() / (getWidth() / (float) STARS));
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                setRating(star, true);
            } else {
                // Same clamping as setRating but without the listener, so a drag redraws live and
                // only the lift reports.
                rating = Math.max(0f, Math.min(STARS, star));
                invalidate();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) STARS;
        float radius = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < STARS; i++) {
            canvas.drawPath(star(cell * i + cell / 2f, getHeight() / 2f, radius), i < rating ? filled : empty);
        }
    }

    private static Path star(float cx, float cy, float radius) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up; even points sit on the outer
            // radius and odd ones at 45% of it, forming the inner corners.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? radius : radius * 0.45f;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }
}
