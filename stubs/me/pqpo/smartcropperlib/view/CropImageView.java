// Working replacement for SmartCropper's crop view (not served): shows the picture with the four
// corners of the crop area, which a finger can drag; crop() returns the warped area.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import me.pqpo.smartcropperlib.SmartCropper;

public class CropImageView extends AppCompatImageView {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Point[] cropPoints;
    private int dragging = -1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        linePaint.setColor(Color.rgb(21, 101, 192));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4f);
        handlePaint.setColor(Color.rgb(21, 101, 192));
    }

    /** Shows the picture with the detected page as crop area. */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        cropPoints = bitmap == null ? null : SmartCropper.scan(bitmap);
        invalidate();
    }

    /** Corners in picture pixels; null (or incomplete) keeps the detected area. */
    public void setCropPoints(Point[] points) {
        if (points != null && points.length == 4 && points[0] != null) {
            cropPoints = points;
            invalidate();
        }
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    /** The whole picture as crop area. */
    public void setFullImgCrop() {
        if (bitmap != null) {
            cropPoints = SmartCropper.fullImage(bitmap);
            invalidate();
        }
    }

    public Bitmap crop(Point[] points) {
        return bitmap == null ? null : SmartCropper.crop(bitmap, points);
    }

    private float[] toView(Point point) {
        float[] xy = {point.x, point.y};
        getImageMatrix().mapPoints(xy);
        xy[0] += getPaddingLeft();
        xy[1] += getPaddingTop();
        return xy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropPoints == null) {
            return;
        }
        Path path = new Path();
        for (int i = 0; i < 4; i++) {
            float[] xy = toView(cropPoints[i]);
            if (i == 0) {
                path.moveTo(xy[0], xy[1]);
            } else {
                path.lineTo(xy[0], xy[1]);
            }
            canvas.drawCircle(xy[0], xy[1], 18f, handlePaint);
        }
        path.close();
        canvas.drawPath(path, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropPoints == null || bitmap == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            dragging = -1;
            for (int i = 0; i < 4; i++) {
                float[] xy = toView(cropPoints[i]);
                if (Math.hypot(xy[0] - event.getX(), xy[1] - event.getY()) < 60) {
                    dragging = i;
                }
            }
            return dragging >= 0;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && dragging >= 0) {
            Matrix inverse = new Matrix();
            getImageMatrix().invert(inverse);
            float[] xy = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
            inverse.mapPoints(xy);
            int x = Math.max(0, Math.min(bitmap.getWidth() - 1, Math.round(xy[0])));
            int y = Math.max(0, Math.min(bitmap.getHeight() - 1, Math.round(xy[1])));
            cropPoints[dragging] = new Point(x, y);
            invalidate();
            return true;
        }
        dragging = -1;
        return true;
    }
}
