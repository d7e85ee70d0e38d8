// Working replacement for the photo-filters library (not served): adds a tint of the given depth.
package com.zomato.photofilters.imageprocessors.subfilters;

public class ColorOverlaySubFilter extends PixelSubFilter {
    private final float[] tint;

    public ColorOverlaySubFilter(int depth, float red, float green, float blue) {
        tint = new float[]{depth * red, depth * green, depth * blue};
    }

    @Override
    void map(int[] rgb, int x, int y, int width, int height) {
        for (int c = 0; c < 3; c++) {
            rgb[c] = Math.round(rgb[c] + tint[c]);
        }
    }
}
