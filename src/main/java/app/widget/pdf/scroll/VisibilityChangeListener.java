package app.widget.pdf.scroll;

/** Told when the scroll handle's page index shows or hides. */
public interface VisibilityChangeListener {
    void onVisibilityChanged(Boolean isVisible);
}
