/*
 * Toggles the bookmark state of the PDF open in the viewer. The flag on the activity's PdfFile is
 * flipped first, then the repository is told to delete or insert the bookmark. The btnBookmark
 * button in the given view is then relabelled and given the matching icon. Nothing happens while
 * the activity has no PdfFile.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import app.translate.PdfFile;
import app.viewmodel.PremiumViewModel;

public final class BookmarkClickListener implements View.OnClickListener {
    public final PdfViewerActivity mintTableActivate;
    /**
     * Container view holding btnBookmark, whose text and icon are rewritten on each click.
     */
    public final View rightElbowFirst;

    public BookmarkClickListener(PdfViewerActivity pdfViewerActivity, View view) {
        this.mintTableActivate = pdfViewerActivity;
        this.rightElbowFirst = view;
    }

    @Override
    public final void onClick(View view) {
        PdfViewerActivity pdfViewerActivity = mintTableActivate;
        View view2 = rightElbowFirst;
        int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
        PdfFile pdfFile = pdfViewerActivity.pdfFile;
        if(pdfFile != null) {
            // The current flag decides the direction, and it is flipped before the repository
            // call, so the in-memory state changes at once whatever the repository does later.
            if(pdfFile.bookmark) {
                pdfFile.bookmark = false;
                PremiumViewModel viewModel = pdfViewerActivity.getViewModel();
                String path = pdfFile.path;
                PdfBookmarkRemovedCallback callback = new PdfBookmarkRemovedCallback(pdfViewerActivity);
                // Removal is keyed by the file path, and its result goes to
                // PdfBookmarkRemovedCallback; this path shows no toast of its own.
                viewModel.repository.deleteBookmarkFile(path, callback);
                ((AppCompatButton)view2.findViewById(R.id.btnBookmark)).setText(pdfViewerActivity.getString(R.string.bookmark));
                ((AppCompatButton)view2.findViewById(R.id.btnBookmark)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_no_bookmark_24, 0, 0, 0);
                return;
            }

            pdfFile.bookmark = true;
            PremiumViewModel viewModel = pdfViewerActivity.getViewModel();
            // Adding passes the whole PdfFile, whose bookmark flag is now true, and is confirmed
            // with a short toast.
            viewModel.repository.insertBookmark(pdfFile);
            String message = pdfViewerActivity.getString(R.string.bookmarked);
            Toast toast = Toast.makeText(pdfViewerActivity, message, 0);
            toast.show();
            ((AppCompatButton)view2.findViewById(R.id.btnBookmark)).setText(pdfViewerActivity.getString(R.string.remove_bookmark));
            ((AppCompatButton)view2.findViewById(R.id.btnBookmark)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_bookmark_20, 0, 0, 0);
        }
    }
}
