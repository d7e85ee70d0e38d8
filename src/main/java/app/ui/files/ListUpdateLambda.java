/*
 * Callback for a finished file load: it stores the list on the owning AllFilesFragment, re-sorts
 * it and refreshes the empty-state view.
 */
package app.ui.files;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListUpdateLambda extends Lambda implements Function1 {
    public final AllFilesFragment owner;

    public ListUpdateLambda(AllFilesFragment allFilesFragment) {
        super(1);
        this.owner = allFilesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(arrayList, "it");
        // The new list is assigned before sortFiles and updateEmptyView run on the owner; the list
        // is stored as is, not copied.
        this.owner.pdfFiles = arrayList;
        this.owner.sortFiles();
        AllFilesFragment.updateEmptyView(this.owner);
        return Unit.INSTANCE;
    }
}
