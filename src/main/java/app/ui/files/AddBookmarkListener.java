/*
 * Click handler bound to an AllFilesFragment that only closes the shared bottom sheet. It points
 * BottomSheetDialogHelper at the fragment's current activity, then dismisses the helper's single
 * instance.
 */
package app.ui.files;

import android.view.View;

import app.ads.BottomSheetDialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AddBookmarkListener implements View.OnClickListener {
    public final AllFilesFragment host;

    public AddBookmarkListener(AllFilesFragment allFilesFragment) {
        this.host = allFilesFragment;
    }

    @Override
    public final void onClick(View view) {
        AllFilesFragment allFilesFragment = this.host;
        int i = AllFilesFragment.DEFAULT_SORT;
        Intrinsics.checkNotNullParameter(allFilesFragment, "this$0");
        // The static activity field is assigned before getInstance is called, the same order used
        // by every dismissal in these files.
        BottomSheetDialogHelper.activity = allFilesFragment.getActivity();
        BottomSheetDialogHelper.getInstance().dismiss();
    }
}
