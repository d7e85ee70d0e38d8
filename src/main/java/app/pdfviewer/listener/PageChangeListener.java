package app.pdfviewer.listener;

/** Told which page (from 0) of how many is now shown. */
public interface PageChangeListener {
    void onPageChanged(int page, int pageCount);
}
