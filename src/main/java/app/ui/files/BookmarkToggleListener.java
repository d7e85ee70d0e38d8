/*
 * Bookmark button handler for one PdfFile in MyFilesFragment's bottom sheet. It flips the file's
 * bookmark flag in memory and branches on the new value. A true flag is saved through the view
 * model's updateFile, the adapter is refreshed and a "bookmarked" toast is shown. A false flag
 * goes to deleteBookmarkFile. Either way the bottom sheet is closed afterwards.
 */
package app.ui.files;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.BottomSheetDialogHelper;
import app.translate.PdfFile;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkToggleListener implements View.OnClickListener {
    public final PdfFile pdfFile;
    public final MyFilesFragment host;

    public BookmarkToggleListener(PdfFile pdfFile, MyFilesFragment myFilesFragment) {
        this.pdfFile = pdfFile;
        this.host = myFilesFragment;
    }

    @Override
    public final void onClick(View view) {
        PdfFile pdfFile = this.pdfFile;
        MyFilesFragment myFilesFragment = this.host;
        int i = MyFilesFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
        Intrinsics.checkNotNullParameter(myFilesFragment, "this$0");
        // The compound XOR assignment both toggles bookmark and yields the new value, e.g. false
        // becomes true and takes the first branch.
        if (pdfFile.bookmark ^= true) {
            // The whole PdfFile, with its flag already flipped, is handed to updateFile.
            myFilesFragment.getViewModel().updateFile(pdfFile);
            RecyclerView.Adapter adapter = myFilesFragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            FragmentActivity activity = myFilesFragment.getActivity();
            if (activity != null) {
                String string = myFilesFragment.getString(R.string.bookmarked);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.bookmarked)");
                Toast makeText = Toast.makeText(activity, string, 0);
                makeText.show();
                Intrinsics.checkExpressionValueIsNotNull(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
            }
        } else {
            // Unbookmark path: the in-memory flag is already false here. The path goes to
            // deleteBookmarkFile, which deletes the bookmark, with a callback that handles the
            // removal UI.
            myFilesFragment.getViewModel().deleteBookmarkFile(pdfFile.path, new BookmarkRemovedCallback(myFilesFragment));
        }
        // Dismissal runs after both branches, so the sheet closes whether the file was bookmarked
        // or unbookmarked.
        BottomSheetDialogHelper.activity = myFilesFragment.getActivity();
        BottomSheetDialogHelper.getInstance().dismiss();
    }
}
