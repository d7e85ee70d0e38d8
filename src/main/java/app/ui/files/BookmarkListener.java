/*
 * Handles taps on the bookmark button of one row in the recent-documents list. Each click flips
 * the in-memory bookmark flag on the PdfFile. Turning it on saves the file through the fragment's
 * view model, shows a short toast, refreshes the whole adapter and swaps the row's icon. Turning
 * it off deletes the bookmark by path and leaves the view update to BookmarkRemoveAction.
 */
package app.ui.files;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import app.translate.PdfFile;
import app.viewmodel.FileViewModel;

public final class BookmarkListener implements View.OnClickListener {

    public final RecentDocumentsFragment filesFragment;

    public final View itemView;

    public final PdfFile pdfFile;

    public BookmarkListener(PdfFile pdfFile, RecentDocumentsFragment filesFragment, View itemView) {
        this.pdfFile = pdfFile;
        this.filesFragment = filesFragment;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        PdfFile pdfFile = this.pdfFile;
        RecentDocumentsFragment filesFragment = this.filesFragment;
        View itemView = this.itemView;
        // Toggles the flag and branches on its new value
        if (pdfFile.bookmark ^= true) {
            Activity activity = filesFragment.getActivity();
            if (activity != null) {
                String message = filesFragment.getString(R.string.bookmarked);
                // Duration 0 is Toast.LENGTH_SHORT. The toast is skipped when the fragment is no
                // longer attached to an activity.
                Toast toast = Toast.makeText(activity, message, 0);
                toast.show();
            }

            FileViewModel model = filesFragment.getViewModel();

            // updateFile receives the object after its flag has already been set to true.
            model.updateFile(pdfFile);

            RecyclerView.Adapter adapter = filesFragment.adapter;
            if (adapter != null) {
                // notifyDataSetChanged rebinds every row, not only the tapped one.
                adapter.notifyDataSetChanged();
            }
            ((AppCompatButton)itemView.findViewById(R.id.btnBookmark)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_bookmark_20, 0, 0, 0);
        } else {
            // Turning off hands the path to deleteBookmarkFile, which deletes the bookmark;
            // BookmarkRemoveAction then updates the item
            // view. The in-memory flag is already false here.
            FileViewModel viewModel = filesFragment.getViewModel();

            viewModel.deleteBookmarkFile(pdfFile.path, new BookmarkRemoveAction(filesFragment, itemView));
        }
    }
}
