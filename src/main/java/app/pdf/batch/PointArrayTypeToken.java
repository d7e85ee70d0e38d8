/*
 * Gson type token for reading JSON back into a Point array.
 */
package app.pdf.batch;

import android.graphics.Point;

import com.google.gson.reflect.TypeToken;

public final class PointArrayTypeToken extends TypeToken<Point[]> {}
