/*
 * A custom view that draws a stroked, half-transparent circle at a point that callers can move.
 * The constructor builds the paint, and onDraw reads that paint, the point from setCurrentPoint
 * and the radius from setPointerRadius.
 */
package app.color.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import d.k.c.b;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

/**
 * PointerView: draw a shape that follows a specified Point on a View
 */
public final class PointerView extends View {

  /**
   * Nothing is redrawn here, so a new radius shows only on the next redraw, such as the one
   * setCurrentPoint triggers.
   */
  public void setPointerRadius(float radius) {
    pointerRadius = radius;
  }

  public void setCurrentPoint(PointF point) {
    Intrinsics.f(point, "point");
    currentPoint = point;
    invalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    Intrinsics.f(canvas, "canvas");
    // The drawn radius is two thirds of pointerRadius, so the default 8 gives 5.28 pixels.
    canvas.drawCircle(currentPoint.x, currentPoint.y, pointerRadius * 0.66f, paint);
  }

  public PointerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes,
                     int flags) {
    // Bits 4 and 8 of flags replace defStyleAttr and defStyleRes with 0.
    super(context, (flags & 2) != 0 ? (AttributeSet) null : (AttributeSet) null,
        (flags & 4) != 0 ? 0 : defStyleAttr, (flags & 8) != 0 ? 0 : defStyleRes);
    Intrinsics.f(context, "context");
    new LinkedHashMap();
    pointerRadius = 8.0F;
    currentPoint = new PointF();
    setAlpha(0.5F);
    // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the circle's edge.
    Paint paint = new Paint(1);
    paint.setColor(b.d_2.a(context, R.color.colorPointer));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(8.0F);
    this.paint = paint;
  }

  public float pointerRadius;
  public PointF currentPoint;
  public Paint paint;
}
