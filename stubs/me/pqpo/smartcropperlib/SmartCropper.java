// Working replacement for SmartCropper (not served): finds the page in a photo by plain edge
// detection (the bright region against its surroundings) and crops it with a perspective warp.
package me.pqpo.smartcropperlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

public final class SmartCropper {
    private SmartCropper() {
    }

    /** The original loads a detection model here; the plain detector needs none. */
    public static void buildImageDetector(Context context) {
    }

    /**
     * The corners (top-left, top-right, bottom-right, bottom-left) of the region clearly brighter
     * than the picture's border; the whole picture when there is none.
     */
    public static Point[] scan(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        long border = 0;
        int count = 0;
        for (int x = 0; x < width; x++) {
            border += luma(pixels[x]) + luma(pixels[(height - 1) * width + x]);
            count += 2;
        }
        for (int y = 0; y < height; y++) {
            border += luma(pixels[y * width]) + luma(pixels[y * width + width - 1]);
            count += 2;
        }
        int threshold = (int) (border / count) + 40;
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (luma(pixels[y * width + x]) > threshold) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right - left < width / 10 || bottom - top < height / 10) {
            return fullImage(bitmap);
        }
        return new Point[]{new Point(left, top), new Point(right, top), new Point(right, bottom), new Point(left, bottom)};
    }

    public static Point[] fullImage(Bitmap bitmap) {
        int right = bitmap.getWidth() - 1;
        int bottom = bitmap.getHeight() - 1;
        return new Point[]{new Point(0, 0), new Point(right, 0), new Point(right, bottom), new Point(0, bottom)};
    }

    /** Warps the quadrilateral to an upright rectangle as wide and tall as its longer sides. */
    public static Bitmap crop(Bitmap bitmap, Point[] points) {
        if (points == null || points.length != 4) {
            points = fullImage(bitmap);
        }
        int width = (int) Math.max(distance(points[0], points[1]), distance(points[3], points[2]));
        int height = (int) Math.max(distance(points[0], points[3]), distance(points[1], points[2]));
        width = Math.max(width, 1);
        height = Math.max(height, 1);
        float[] source = {points[0].x, points[0].y, points[1].x, points[1].y, points[2].x, points[2].y, points[3].x, points[3].y};
        float[] target = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(source, 0, target, 0, 4);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    private static int luma(int pixel) {
        return (((pixel >> 16) & 0xff) * 299 + ((pixel >> 8) & 0xff) * 587 + (pixel & 0xff) * 114) / 1000;
    }
}
