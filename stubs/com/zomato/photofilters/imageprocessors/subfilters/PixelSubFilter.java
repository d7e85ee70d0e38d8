// Working replacement for the photo-filters library (not served): a step that maps each pixel.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.SubFilter;

abstract class PixelSubFilter implements SubFilter {
    @Override
    public Bitmap process(Bitmap inputImage) {
        Bitmap image = inputImage.isMutable() ? inputImage : inputImage.copy(Bitmap.Config.ARGB_8888, true);
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                int p = pixels[i];
                int[] rgb = {(p >> 16) & 0xff, (p >> 8) & 0xff, p & 0xff};
                map(rgb, x, y, width, height);
                pixels[i] = (p & 0xff000000) | (clamp(rgb[0]) << 16) | (clamp(rgb[1]) << 8) | clamp(rgb[2]);
            }
        }
        image.setPixels(pixels, 0, width, 0, 0, width, height);
        return image;
    }

    /** Changes the red, green and blue values (0-255) of the pixel at x, y in place. */
    abstract void map(int[] rgb, int x, int y, int width, int height);

    static int clamp(int value) {
        return Math.max(0, Math.min(255, value));
    }
}
