/*
 * Closes the shared bottom-sheet dialog when the AllFilesFragment sheet's control is clicked. If
 * no helper exists yet, it stores the fragment's activity and creates one before calling dismiss.
 */
package app.ui.files;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ads.BottomSheetDialogHelper;

import kotlin.jvm.internal.Intrinsics;

public final class CacheClickListener implements View.OnClickListener {
  public final AllFilesFragment fragment;

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    Fragment fragment = this.fragment;
    int defaultSort = AllFilesFragment.DEFAULT_SORT;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    BottomSheetDialogHelper.activity = fragment.getActivity();
    BottomSheetDialogHelper a = BottomSheetDialogHelper.instance;
    if (a == null) {
      a = new BottomSheetDialogHelper(null);
      BottomSheetDialogHelper.instance = a;
    }
    a.dismiss();
  }

  public CacheClickListener(AllFilesFragment allFilesFragment) {
    this.fragment = allFilesFragment;
  }
}
