/*
 * UI-thread step of RecentFilesLoader: when invoked, it runs FileListUtils.sortFiles on the
 * captured list and then hands that same list object to onFilesReady.
 */
package app.di;

import app.common.util.FileListUtils;
import app.translate.PdfFile;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RecentFilesDelivery extends Lambda implements Function1 {
    public final ArrayList<PdfFile> recentFiles;
    public final Function1<ArrayList<PdfFile>, Unit> onFilesReady;

    @Override
    public Object invoke(Object o) {
        // The return value of sortFiles is discarded, so the order the callback sees depends on
        // sortFiles changing the list itself.
        FileListUtils.sortFiles(recentFiles);
        onFilesReady.invoke(recentFiles);
        return Unit.INSTANCE;
    }

    public RecentFilesDelivery(ArrayList<PdfFile> recentFiles, Function1<? super ArrayList<PdfFile>, Unit> onFilesReady) {
        super(1);
        this.recentFiles = recentFiles;
        this.onFilesReady = (Function1<ArrayList<PdfFile>, Unit>) (Function1) onFilesReady;
    }
}
