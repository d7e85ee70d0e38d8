package colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import androidx.core.content.ContextCompat;

import app.colorpicker.ColorShape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Working replacement for the colour picker library's dialog builder (the library is not served):
 * a dialog with a grid of colour swatches in the chosen shape, the default colour first; a tap hands
 * the colour and its hex text to the listener and closes the dialog. A background picker also
 * offers transparent.
 */
public class ColorPickerBuilder {
    private static final String[] PALETTE = {"#000000", "#FFFFFF", "#F44336", "#E91E63", "#9C27B0", "#3F51B5",
            "#2196F3", "#00BCD4", "#009688", "#4CAF50", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E"};

    private final Activity activity;
    private String title;
    private ColorShape shape = ColorShape.CIRCLE;
    private int defaultColorRes;
    private Function2<? super Integer, ? super String, Unit> listener;
    /** A picker for a background: transparent is offered too. */
    public boolean backgroundPicker;

    public ColorPickerBuilder(Activity activity) {
        this.activity = activity;
    }

    public ColorPickerBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ColorPickerBuilder setColorShape(ColorShape shape) {
        this.shape = shape;
        return this;
    }

    public ColorPickerBuilder setDefaultColorRes(int colorRes) {
        this.defaultColorRes = colorRes;
        return this;
    }

    public ColorPickerBuilder setColorListener(Function2<? super Integer, ? super String, Unit> listener) {
        this.listener = listener;
        return this;
    }

    public AlertDialog show() {
        GridLayout grid = new GridLayout(activity);
        grid.setColumnCount(5);
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(title).setView(grid).create();
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        if (defaultColorRes != 0) {
            addSwatch(grid, dialog, ContextCompat.getColor(activity, defaultColorRes), size);
        }
        if (backgroundPicker) {
            addSwatch(grid, dialog, Color.TRANSPARENT, size);
        }
        for (String hex : PALETTE) {
            addSwatch(grid, dialog, Color.parseColor(hex), size);
        }
        dialog.show();
        return dialog;
    }

    private void addSwatch(GridLayout grid, AlertDialog dialog, int color, int size) {
        View swatch = new View(activity);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape == ColorShape.CIRCLE ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setStroke(2, Color.GRAY);
        swatch.setBackground(drawable);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = size;
        params.height = size;
        params.setMargins(8, 8, 8, 8);
        grid.addView(swatch, params);
        swatch.setOnClickListener(v -> {
            if (listener != null) {
                listener.invoke(color, String.format("#%08X", color));
            }
            dialog.dismiss();
        });
    }
}
