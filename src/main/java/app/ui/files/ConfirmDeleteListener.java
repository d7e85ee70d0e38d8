/*
 * Delete confirmation handler for AllFilesFragment. It removes the file at pdfFile.path from disk.
 * Only when File.delete reports success does it toast "deleted", re-query the PDF list through
 * UpdateFilesAction and drop the path from the recent and bookmark stores. Both the confirmation
 * dialog and the bottom sheet are dismissed in every case, so a failed delete closes them without
 * any message.
 */
package app.ui.files;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import app.ads.BottomSheetDialogHelper;
import app.ads.DialogHelper;
import app.translate.PdfFile;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDeleteListener implements View.OnClickListener {
    public final PdfFile pdfFile;
    public final AllFilesFragment host;

    public ConfirmDeleteListener(PdfFile pdfFile, AllFilesFragment allFilesFragment) {
        this.pdfFile = pdfFile;
        this.host = allFilesFragment;
    }

    @Override
    public final void onClick(View view) {
        PdfFile pdfFile = this.pdfFile;
        AllFilesFragment allFilesFragment = this.host;
        int i = AllFilesFragment.DEFAULT_SORT;
        Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
        Intrinsics.checkNotNullParameter(allFilesFragment, "this$0");
        // File.delete returns false rather than throwing when the file is missing or cannot be
        // removed, which skips all the follow-up steps.
        if (new File(pdfFile.path).delete()) {
            FragmentActivity activity = allFilesFragment.getActivity();
            if (activity != null) {
                String string = allFilesFragment.getString(R.string.deleted);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.deleted)");
                Toast makeText = Toast.makeText(activity, string, 0);
                makeText.show();
                Intrinsics.checkExpressionValueIsNotNull(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
            }
            // The list is rebuilt from a fresh query; no single entry is removed from pdfFiles
            // here.
            allFilesFragment.queryPdfFiles(new UpdateFilesAction(allFilesFragment));
            // The deleted path is still passed to deleteRecentFile and deleteBookmarkFile. Their
            // results are discarded by no-op callbacks.
            allFilesFragment.getFileViewModel().deleteRecentFile(pdfFile.path, NoOpBooleanAction.INSTANCE);
            allFilesFragment.getFileViewModel().deleteBookmarkFile(pdfFile.path, NoOpBooleanAction2.INSTANCE);
        }
        // DialogHelper is closed before BottomSheetDialogHelper, and each gets the activity set
        // just before its own getInstance call.
        DialogHelper.activity = allFilesFragment.getActivity();
        DialogHelper.getInstance().dismiss();
        BottomSheetDialogHelper.activity = allFilesFragment.getActivity();
        BottomSheetDialogHelper.getInstance().dismiss();
    }
}
