/*
 * Share option in the bookmark screen's sheet: it passes the file path to the share helper and
 * then closes the shared bottom sheet.
 */
package app.ui.files;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.BottomSheetDialogHelper;
import app.color.format.AppUtils;
import app.translate.PdfFile;

public final class ShareFileClickListener2 implements View.OnClickListener {
    public final BookmarkFragment fragment;
    public final PdfFile file;
    public ShareFileClickListener2(BookmarkFragment fragment, PdfFile file) { this.fragment = fragment; this.file = file; }
    @Override public void onClick(View v) {
        BookmarkFragment f = fragment; PdfFile pdfFile = file;
        FragmentActivity act = f.getActivity();
        // Without an attached activity there is no context to share from, so sharing is skipped,
        // but the sheet still closes.
        if (act != null) AppUtils.shareFile(act, pdfFile.path);
        BottomSheetDialogHelper.activity = f.getActivity();
        BottomSheetDialogHelper helper = BottomSheetDialogHelper.instance;
        if (helper == null) {
            helper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = helper;
        }
        helper.dismiss();
    }
}
