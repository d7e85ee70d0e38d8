/*
 * Replaces the merge screen's full file list with a newly delivered one, then redraws the list and
 * updates the empty-state view.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MergeFilesListUpdater extends Lambda implements Function1 {
    public final MergeFilesActivity activity;

    public MergeFilesListUpdater(MergeFilesActivity mergeFilesActivity) {
        super(1);
        this.activity = mergeFilesActivity;
    }

    @Override
    public Object invoke(Object o) {
        ArrayList arrayList = (ArrayList) o;

        // Clearing before addAll replaces the list rather than appending to it. A null argument
        // throws from addAll after the old entries are already gone.
        activity.allFiles.clear();
        activity.allFiles.addAll(arrayList);
        activity.refreshAdapter();
        MergeFilesActivity.updateEmptyView(activity);
        return Unit.INSTANCE;
    }
}
