/*
 * Click handler for AllFilesFragment that binds DialogHelper to the fragment's current activity
 * and dismisses the shared dialog. It does nothing else, whichever view was clicked.
 */
package app.ui.files;

import android.view.View;

import app.ads.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class FabClickListener implements View.OnClickListener {
    public final AllFilesFragment host;

    public FabClickListener(AllFilesFragment allFilesFragment) {
        this.host = allFilesFragment;
    }

    @Override
    public final void onClick(View view) {
        AllFilesFragment allFilesFragment = this.host;
        int i = AllFilesFragment.DEFAULT_SORT;
        // Throws if the captured fragment is null.
        Intrinsics.checkNotNullParameter(allFilesFragment, "this$0");
        DialogHelper.activity = allFilesFragment.getActivity();
        DialogHelper.getInstance().dismiss();
    }
}
