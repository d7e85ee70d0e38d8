/*
 * Receives the list of PDFs found for AllFilesFragment, stores it in the fragment's pdfFiles and
 * re-sorts it through sortFiles.
 */
package app.ui.files;

import java.util.ArrayList;

import app.translate.PdfFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FileListCallback extends Lambda<Unit> implements Function1<ArrayList<PdfFile>, Unit> {
    public final AllFilesFragment host;

    public FileListCallback(AllFilesFragment allFilesFragment) {
        super(1);
        this.host = allFilesFragment;
    }

    @Override
    public Unit invoke(ArrayList<PdfFile> arrayList) {
        ArrayList<PdfFile> arrayList2 = arrayList;
        Intrinsics.checkNotNullParameter(arrayList2, "it");
        // An empty result is ignored, so the fragment keeps its previous list rather than being
        // cleared. A null list throws before this check.
        if (arrayList2.size() > 0) {
            AllFilesFragment allFilesFragment = this.host;
            allFilesFragment.pdfFiles = arrayList2;
            allFilesFragment.sortFiles();
        }
        return Unit.INSTANCE;
    }
}
