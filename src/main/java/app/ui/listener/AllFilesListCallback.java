/*
 * Receives the loaded file list for the All Files screen, copies it into the activity's list in
 * place, then refreshes the adapter and the empty-state view.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AllFilesListCallback extends Lambda implements Function1 {

    public final AllFilesActivity activity;

    public AllFilesListCallback(final AllFilesActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        final ArrayList allFiles = (ArrayList) o;
        // A null list throws here, before the activity's list is touched.
        Intrinsics.checkNotNullParameter(allFiles, "it");
        // Clearing and then adding keeps the activity's existing list object, so anything already
        // holding it sees the new contents; the adapter and empty state are refreshed only after
        // the copy.
        this.activity.allFiles.clear();
        this.activity.allFiles.addAll(allFiles);
        this.activity.updateAdapter();
        AllFilesActivity.updateEmptyState(this.activity);
        return Unit.INSTANCE;
    }
}
