/*
 * Share action for one PdfFile in AllFilesFragment's bottom sheet. It hands the file path to
 * AppUtils.shareFile with the fragment's activity, then closes the bottom sheet.
 */
package app.ui.files;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads.BottomSheetDialogHelper;
import app.color.format.AppUtils;
import app.translate.PdfFile;

import kotlin.jvm.internal.Intrinsics;

public final class ShareFileListener implements View.OnClickListener {
    public final AllFilesFragment host;
    public final PdfFile pdfFile;

    public ShareFileListener(AllFilesFragment allFilesFragment, PdfFile pdfFile) {
        this.host = allFilesFragment;
        this.pdfFile = pdfFile;
    }

    @Override
    public final void onClick(View view) {
        AllFilesFragment allFilesFragment = this.host;
        PdfFile pdfFile = this.pdfFile;
        int i = AllFilesFragment.DEFAULT_SORT;
        Intrinsics.checkNotNullParameter(allFilesFragment, "this$0");
        Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
        FragmentActivity activity = allFilesFragment.getActivity();
        // When the fragment is detached nothing is shared, but the bottom sheet is still
        // dismissed.
        if (activity != null) {
            AppUtils.shareFile(activity, pdfFile.path);
        }
        BottomSheetDialogHelper.activity = allFilesFragment.getActivity();
        BottomSheetDialogHelper.getInstance().dismiss();
    }
}
