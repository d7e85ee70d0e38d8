package app.common.util;

import java.util.ArrayList;

import app.translate.PdfFile;
import app.ui.files.FileDateComparator;

/**
 * Orders the recent-files list in place, newest date first; files without a date go last.
 */
public final class FileListUtils {
    public static void sortFiles(ArrayList<PdfFile> files) {
        kotlin.collections.CollectionsKt.sortWith(files, FileDateComparator.INSTANCE);
    }
}
