/*
 * Handles an option in MyFilesFragment's bottom sheet. It opens the file at pdfFile.path through
 * AppUtils.openFile, then dismisses the shared bottom-sheet dialog.
 */
package app.ui.files;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.BottomSheetDialogHelper;
import app.color.format.AppUtils;
import app.translate.PdfFile;

import kotlin.jvm.internal.Intrinsics;

public final class OpenFileClickListener implements View.OnClickListener {
  public final MyFilesFragment fragment;
  public final PdfFile pdfFile;

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    Fragment fragment = this.fragment;
    PdfFile pdfFile = this.pdfFile;
    int zeroValue = MyFilesFragment.ZERO_VALUE;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
    FragmentActivity activity = fragment.getActivity();
    // When the fragment is detached the file is not opened, but the sheet is still dismissed.
    if (activity != null) {
      AppUtils.openFile(activity, pdfFile.path);
    }
    BottomSheetDialogHelper.activity = fragment.getActivity();
    BottomSheetDialogHelper a = BottomSheetDialogHelper.instance;
    if (a == null) {
      a = new BottomSheetDialogHelper(null);
      BottomSheetDialogHelper.instance = a;
    }
    // Dismisses the shared instance, creating it first if none exists, so the call works even if
    // no sheet was built.
    a.dismiss();
  }

  public OpenFileClickListener(MyFilesFragment myFilesFragment, PdfFile pdfFile) {
    this.fragment = myFilesFragment;
    this.pdfFile = pdfFile;
  }
}
