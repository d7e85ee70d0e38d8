// Working replacement for the sticker-view library (not served): holds stickers over its child
// (the page image), draws them, and lets a finger drag the one it touches.
package com.tordania.pdfreader.pdfeditor.pdfscanner.stickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.sticker.StickerItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Only dragging with one finger is handled here: this stub never zooms, rotates, flips or deletes
 * a sticker, so onStickerZoomFinished, onStickerRotated, onStickerFlipped and onStickerDeleted are
 * never called, unlike the library's sticker view, whose gestures carry out those operations and
 * report them to this listener.
 */
public class StickerView extends FrameLayout {
    public interface StickerListener {
        void invalidateLayout();

        void onStickerAdded(StickerItem sticker);

        void onStickerClicked(StickerItem sticker);

        void onStickerDeleted(StickerItem sticker);

        void onStickerDragFinished(StickerItem sticker);

        void onStickerFlipped(StickerItem sticker);

        void onStickerTouchUp(StickerItem sticker);

        void onStickerZoomFinished(StickerItem sticker);

        void onStickerRotated(StickerItem sticker);
    }

    private final List<StickerItem> stickers = new ArrayList<>();
    private final Paint borderPaint = new Paint();
    private StickerItem current;
    public StickerListener listener;
    private boolean showBorders = true;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3f);
        borderPaint.setColor(Color.GRAY);
    }

    public List<StickerItem> getStickers() {
        return stickers;
    }

    /** Adds the sticker in the middle of the view, at most half the view's width. */
    public StickerView addSticker(StickerItem sticker) {
        float width = getWidth() > 0 ? getWidth() : sticker.getWidth() * 2f;
        float height = getHeight() > 0 ? getHeight() : sticker.getHeight() * 2f;
        float scale = Math.min(1f, width / 2f / sticker.getWidth());
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate((width - sticker.getWidth() * scale) / 2f, (height - sticker.getHeight() * scale) / 2f);
        stickers.add(sticker);
        current = sticker;
        if (listener != null) {
            listener.onStickerAdded(sticker);
        }
        invalidate();
        return this;
    }

    public StickerView setShowBorders(boolean showBorders) {
        this.showBorders = showBorders;
        invalidate();
        return this;
    }

    public StickerView setOnStickerOperationListener(StickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (StickerItem sticker : stickers) {
            sticker.draw(canvas);
            if (showBorders && sticker == current) {
                canvas.drawRect(sticker.getBound(), borderPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    RectF bound = stickers.get(i).getBound();
                    if (bound.contains(event.getX(), event.getY())) {
                        current = stickers.get(i);
                        if (listener != null) {
                            listener.onStickerClicked(current);
                        }
                        break;
                    }
                }
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return current != null || super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null && listener != null) {
                    listener.onStickerDragFinished(current);
                    listener.onStickerTouchUp(current);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
