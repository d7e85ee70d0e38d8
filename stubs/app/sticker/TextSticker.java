// Working replacement for the sticker-view library (not served): text on a background drawable;
// resizeText picks the largest size at which the text fits.
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class TextSticker extends StickerItem {
    private static final int WIDTH = 600;
    private static final int HEIGHT = 200;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
    private String text = "";

    public TextSticker(Context context) {
        paint.setColor(Color.BLACK);
        paint.setTextSize(48f);
    }

    public TextSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextColor(int color) {
        paint.setColor(color);
        return this;
    }

    /**
     * The sticker-view library wraps text and shrinks it until its height fits; this stub keeps
     * one line and shrinks by width: from 160 by 2 until it spans at most 540 px.
     */
    public TextSticker resizeText() {
        float size = HEIGHT * 0.8f;
        paint.setTextSize(size);
        while (size > 8f && paint.measureText(text) > WIDTH * 0.9f) {
            size -= 2f;
            paint.setTextSize(size);
        }
        return this;
    }

    @Override
    public int getWidth() {
        return WIDTH;
    }

    @Override
    public int getHeight() {
        return HEIGHT;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, WIDTH, HEIGHT);
        drawable.draw(canvas);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float x = (WIDTH - paint.measureText(text)) / 2f;
        float y = HEIGHT / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }
}
