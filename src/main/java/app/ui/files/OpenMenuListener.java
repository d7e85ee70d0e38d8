/*
 * Click handler for MyFilesFragment that points BottomSheetDialogHelper at the fragment's current
 * activity and dismisses the shared bottom sheet, with no other action.
 */
package app.ui.files;

import android.view.View;

import app.ads.BottomSheetDialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class OpenMenuListener implements View.OnClickListener {
    public final MyFilesFragment host;

    public OpenMenuListener(MyFilesFragment myFilesFragment) {
        this.host = myFilesFragment;
    }

    @Override
    public final void onClick(View view) {
        MyFilesFragment myFilesFragment = this.host;
        int i = MyFilesFragment.ZERO_VALUE;
        // Throws if the captured fragment is null.
        Intrinsics.checkNotNullParameter(myFilesFragment, "this$0");
        BottomSheetDialogHelper.activity = myFilesFragment.getActivity();
        BottomSheetDialogHelper.getInstance().dismiss();
    }
}
