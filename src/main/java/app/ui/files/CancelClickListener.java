/*
 * Cancel button handler for MyFilesFragment's dialogs. It binds DialogHelper to the fragment's
 * current activity and dismisses the shared dialog, leaving the file untouched.
 */
package app.ui.files;

import android.view.View;

import app.ads.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CancelClickListener implements View.OnClickListener {
    public final MyFilesFragment host;

    public CancelClickListener(MyFilesFragment myFilesFragment) {
        this.host = myFilesFragment;
    }

    @Override
    public final void onClick(View view) {
        MyFilesFragment myFilesFragment = this.host;
        int i = MyFilesFragment.ZERO_VALUE;
        // Throws if the captured fragment is null.
        Intrinsics.checkNotNullParameter(myFilesFragment, "this$0");
        DialogHelper.activity = myFilesFragment.getActivity();
        DialogHelper.getInstance().dismiss();
    }
}
