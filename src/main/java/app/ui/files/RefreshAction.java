/*
 * Boolean callback for RecentDocumentsFragment that closes the shared dialog and bottom sheet and
 * then reloads the recent files list through loadRecentFiles.
 */
package app.ui.files;

import app.ads.BottomSheetDialogHelper;
import app.ads.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final RecentDocumentsFragment owner;

    public RefreshAction(RecentDocumentsFragment recentDocumentsFragment) {
        super(1);
        this.owner = recentDocumentsFragment;
    }

    @Override
    public Unit invoke(Boolean bool) {
        // The result is only unboxed, so true and false lead to the same reload, while null would
        // throw.
        bool.booleanValue();
        DialogHelper.activity = this.owner.getActivity();
        DialogHelper.getInstance().dismiss();
        BottomSheetDialogHelper.activity = this.owner.getActivity();
        BottomSheetDialogHelper.getInstance().dismiss();
        this.owner.loadRecentFiles();
        return Unit.INSTANCE;
    }
}
