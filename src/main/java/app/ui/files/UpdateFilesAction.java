/*
 * Kotlin callback that hands a loaded list of PDF files to the all-files adapter, together with
 * the view model's maxAttempts value.
 */
package app.ui.files;

import java.util.ArrayList;

import app.translate.PdfFile;
import app.ui.adapter.RecentFilesAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateFilesAction extends Lambda<Unit> implements Function1<ArrayList<PdfFile>, Unit> {
    public final AllFilesFragment owner;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ArrayList<PdfFile> list) {
        AllFilesFragment allFilesFragment = this.owner;
        RecentFilesAdapter recentFilesAdapter = allFilesFragment.adapter;
        // A null adapter means the list is dropped silently; Unit is returned either way.
        if (recentFilesAdapter != null) {
            recentFilesAdapter.setFiles(list, allFilesFragment.getFileViewModel().maxAttempts);
        }
        return Unit.INSTANCE;
    }

    public UpdateFilesAction(AllFilesFragment allFilesFragment) {
        super(1);
        this.owner = allFilesFragment;
    }
}
