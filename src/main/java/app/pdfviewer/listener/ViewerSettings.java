package app.pdfviewer.listener;

/** Settings hook of the PDF view; the viewer passes one that changes nothing. */
public interface ViewerSettings {
}
