/*
 * Runnable for AllFilesFragment's rename dialog that puts focus in the binding's input field and
 * then opens the soft keyboard for the fragment's activity.
 */
package app.ui.files;

import androidx.fragment.app.FragmentActivity;

import app.color.format.AppUtils;
import app.ui.binding.InputDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FocusRunnable implements Runnable {
    public final InputDialogBinding renameBinding;
    public final AllFilesFragment host;

    public FocusRunnable(InputDialogBinding inputDialogBinding, AllFilesFragment allFilesFragment) {
        this.renameBinding = inputDialogBinding;
        this.host = allFilesFragment;
    }

    @Override
    public final void run() {
        InputDialogBinding inputDialogBinding = this.renameBinding;
        AllFilesFragment allFilesFragment = this.host;
        int i = AllFilesFragment.DEFAULT_SORT;
        Intrinsics.checkNotNullParameter(inputDialogBinding, "$renameBinding");
        Intrinsics.checkNotNullParameter(allFilesFragment, "this$0");
        // Focus is requested before the keyboard opens, so a focused field is there to receive the
        // typing.
        inputDialogBinding.inputField.requestFocus();
        FragmentActivity activity = allFilesFragment.getActivity();
        // No keyboard is shown once the fragment is detached and getActivity returns null.
        if (activity != null) {
            AppUtils.showKeyboard(activity);
        }
    }
}
