/*
 * An ImageView that clips its drawing to a rounded rectangle. The radius is read once in the
 * constructor, and each onDraw rebuilds the clip path from the current view size before the image
 * draws.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;


public class RoundCornerImageView extends AppCompatImageView {

    public float cornerRadius = 18f;
    public Path clipPath;
    public RectF bounds;

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = getContext().obtainStyledAttributes(attrs, com.tordania.pdfreader.pdfeditor.pdfscanner.R.styleable.RoundCornerImageView);

        // Index 0 is the first attribute of the RoundCornerImageView styleable; if the layout
        // leaves it unset, the _15sdp dimension is used, so the 18f field default is always
        // replaced.
        cornerRadius = a.getDimensionPixelSize(0, getResources().getDimensionPixelOffset(R.dimen._15sdp));
        a.recycle();

        clipPath = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        bounds = new RectF(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
