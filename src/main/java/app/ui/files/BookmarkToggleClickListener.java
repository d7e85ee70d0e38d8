/*
 * Options-sheet click handler in the bookmark screen: for a bookmarked file it clears the flag and
 * asks the view model to delete the stored bookmark, then closes the shared bottom sheet.
 */
package app.ui.files;

import android.view.View;

import app.ads.BottomSheetDialogHelper;
import app.translate.PdfFile;

public final class BookmarkToggleClickListener implements View.OnClickListener {
    public final PdfFile file;
    public final BookmarkFragment fragment;
    public BookmarkToggleClickListener(PdfFile file, BookmarkFragment fragment) { this.file = file; this.fragment = fragment; }
    @Override public void onClick(View v) {
        PdfFile pdf = file; BookmarkFragment f = fragment;
        // A file that is not bookmarked only closes the sheet; nothing is added.
        if (pdf.bookmark) {
            pdf.bookmark = false;
            f.getViewModel().deleteBookmarkFile(pdf.path, new BookmarkRemovedHandler(f));
        }
        BottomSheetDialogHelper.activity = f.getActivity();
        BottomSheetDialogHelper helper = BottomSheetDialogHelper.instance;
        if (helper == null) {
            helper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = helper;
        }
        helper.dismiss();
    }
}
