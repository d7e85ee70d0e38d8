package app.colorpicker;

/**
 * Working replacement for the colour picker library's swatch shape (the library is not served):
 * the shape of the swatches the picker shows.
 */
public enum ColorShape {
    CIRCLE, SQAURE
}
