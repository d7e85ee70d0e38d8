package app.pdfviewer.util;

/** How a page is scaled into the view. */
public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
