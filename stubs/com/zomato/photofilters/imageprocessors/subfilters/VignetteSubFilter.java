// Working replacement for the photo-filters library (not served): darkens towards the corners.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.content.Context;

public class VignetteSubFilter extends PixelSubFilter {
    private final int alpha;

    /**
     * The context is unused; the library overlays a vignette image at this alpha.
     */
    public VignetteSubFilter(Context context, int alpha) {
        this.alpha = alpha;
    }

    @Override
    void map(int[] rgb, int x, int y, int width, int height) {
        double dx = (x - width / 2.0) / (width / 2.0);
        double dy = (y - height / 2.0) / (height / 2.0);
        double edge = Math.min(1.0, Math.sqrt(dx * dx + dy * dy) / Math.sqrt(2.0));
        double keep = 1.0 - edge * edge * alpha / 255.0;
        for (int c = 0; c < 3; c++) {
            rgb[c] = (int) Math.round(rgb[c] * keep);
        }
    }
}
