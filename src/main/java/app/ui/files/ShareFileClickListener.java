/*
 * Handles an option in RecentDocumentsFragment's bottom sheet. When the fragment has an activity,
 * it passes pdfFile.path to AppUtils.openFile. It then stores the activity in the helper's static
 * field and dismisses the shared bottom sheet, creating the helper first if needed.
 */
package app.ui.files;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.ads.BottomSheetDialogHelper;
import app.color.format.AppUtils;
import app.translate.PdfFile;

import kotlin.jvm.internal.Intrinsics;

public final class ShareFileClickListener implements View.OnClickListener {
  public final RecentDocumentsFragment fragment;
  public final PdfFile pdfFile;

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    Fragment fragment = this.fragment;
    PdfFile pdfFile = this.pdfFile;
    int defaultFlag = RecentDocumentsFragment.INITIAL_STATE;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
    FragmentActivity activity = fragment.getActivity();
    if (activity != null) {
      // Only the path is passed, so openFile works from the path string rather than the PdfFile
      // object.
      AppUtils.openFile(activity, pdfFile.path);
    }
    BottomSheetDialogHelper.activity = fragment.getActivity();
    BottomSheetDialogHelper a = BottomSheetDialogHelper.instance;
    if (a == null) {
      a = new BottomSheetDialogHelper(null);
      BottomSheetDialogHelper.instance = a;
    }
    a.dismiss();
  }

  public ShareFileClickListener(RecentDocumentsFragment recentDocumentsFragment, PdfFile pdfFile) {
    this.fragment = recentDocumentsFragment;
    this.pdfFile = pdfFile;
  }
}
