package app.color.listener;

/**
 * An event listener that can listen to events that can trigger a color change.
 */
public interface ColorChangeListener {

    /**
     * Receives the color as an int together with its hex text.
     */
    void onColorChanged(int color, String hexCode);
}
