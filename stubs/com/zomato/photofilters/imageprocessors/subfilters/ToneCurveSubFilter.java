// Working replacement for the photo-filters library (not served): maps levels through curves
// (all channels, then red, green, blue; null leaves a channel as it is), linear between knots.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;

public class ToneCurveSubFilter extends PixelSubFilter {
    private final int[] all;
    private final int[][] channels;

    public ToneCurveSubFilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        all = table(rgbKnots);
        channels = new int[][]{table(redKnots), table(greenKnots), table(blueKnots)};
    }

    @Override
    void map(int[] rgb, int x, int y, int width, int height) {
        for (int c = 0; c < 3; c++) {
            rgb[c] = channels[c][all[clamp(rgb[c])]];
        }
    }

    private static int[] table(Point[] knots) {
        int[] table = new int[256];
        for (int level = 0; level < 256; level++) {
            table[level] = level;
        }
        if (knots == null || knots.length == 0) {
            return table;
        }
        for (int level = 0; level < 256; level++) {
            Point low = knots[0];
            Point high = knots[knots.length - 1];
            for (Point knot : knots) {
                if (knot.x <= level && knot.x >= low.x) {
                    low = knot;
                }
                if (knot.x >= level && knot.x <= high.x) {
                    high = knot;
                }
            }
            float span = high.x - low.x;
            // The photo-filters library fits a Bezier spline through the knots; here each level
            // lies on a straight line between its nearest knots.
            float value = span == 0 ? low.y : low.y + (high.y - low.y) * (level - low.x) / span;
            table[level] = clamp(Math.round(value));
        }
        return table;
    }
}
