package app.ads;

import app.translate.TranslationResult;

import java.util.List;

/**
 * Callback for a Drive file listing: either an error message or the loaded list of
 * TranslationResult items.
 */
public interface DriveFilesCallback {
    void onError(String message);
    void onFilesLoaded(List<? extends TranslationResult> files);
}
