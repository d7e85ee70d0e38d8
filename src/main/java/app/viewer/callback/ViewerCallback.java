package app.viewer.callback;

import app.pdfviewer.listener.ViewerSettings;

/** The PDF view's settings hook, under the name its no-op implementation uses. */
public interface ViewerCallback extends ViewerSettings {
}
