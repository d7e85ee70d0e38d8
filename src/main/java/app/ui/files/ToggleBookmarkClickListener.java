/*
 * Click handler on a recent-documents sheet. It holds the fragment and the file, and only the
 * file's path reaches the view model, so the removal is keyed by path.
 */
package app.ui.files;

import android.view.View;

import app.translate.PdfFile;

import kotlin.jvm.internal.Intrinsics;

/**
 * Removes the file from the recent files through deleteRecentFile. All follow-up happens in
 * RefreshAction once the removal answers.
 */
public final class ToggleBookmarkClickListener implements View.OnClickListener {
  /**
   * Used both to reach the view model and as the target that RefreshAction updates.
   */
  public final RecentDocumentsFragment fragment;
  public final PdfFile pdfFile;

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    RecentDocumentsFragment fragment = this.fragment;
    PdfFile pdfFile = this.pdfFile;
    int defaultFlag = RecentDocumentsFragment.INITIAL_STATE;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
    fragment.getViewModel().deleteRecentFile(pdfFile.path, new RefreshAction(fragment));
  }

  public ToggleBookmarkClickListener(RecentDocumentsFragment recentDocumentsFragment, PdfFile pdfFile) {
    this.fragment = recentDocumentsFragment;
    this.pdfFile = pdfFile;
  }
}
