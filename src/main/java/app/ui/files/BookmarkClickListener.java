/*
 * Toggles a file's bookmark flag from its options panel, then brings the panel and the list in
 * line with the new state. Adding a bookmark is saved through updateFile and answered with a
 * toast, a "remove bookmark" label and icon on the first button, and a full adapter refresh.
 * Removing one is handed to deleteBookmarkFile, with a BookmarkStateCallback holding the fragment
 * and the panel binding.
 */
package app.ui.files;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import app.ui.binding.ButtonPanelBinding;
import app.translate.PdfFile;

public final class BookmarkClickListener implements View.OnClickListener {
    public final ButtonPanelBinding moreOptionBinding;
    public final AllFilesFragment owner;
    public final PdfFile pdfFile;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PdfFile pdfFile = this.pdfFile;
        AllFilesFragment allFilesFragment = this.owner;
        ButtonPanelBinding buttonPanelBinding = this.moreOptionBinding;
        int defaultSort = AllFilesFragment.DEFAULT_SORT;
        // Flipped first, so the branch below tests the new state: a file that was false becomes
        // true and takes the add path.
        pdfFile.bookmark = pdfFile.bookmark ^ true;
        boolean bookmarked = pdfFile.bookmark;
        if (bookmarked) {
            FragmentActivity activity = allFilesFragment.getActivity();
            // Only the toast is skipped when the fragment has no activity; the button and data
            // updates still run.
            if (activity != null) {
                String message = allFilesFragment.getString(R.string.bookmarked);
                // 0 is Toast.LENGTH_SHORT.
                Toast toast = Toast.makeText(activity, message, 0);
                toast.show();
            }
            buttonPanelBinding.firstButton.setText(allFilesFragment.getString(R.string.remove_bookmark));
            buttonPanelBinding.firstButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_bookmark_20, 0, 0, 0);
            allFilesFragment.getFileViewModel().updateFile(pdfFile);
            RecyclerView.Adapter<?> adapter = allFilesFragment.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        allFilesFragment.getFileViewModel().deleteBookmarkFile(pdfFile.path, new BookmarkStateCallback(allFilesFragment, buttonPanelBinding));
    }

    public BookmarkClickListener(PdfFile pdfFile, AllFilesFragment allFilesFragment, ButtonPanelBinding buttonPanelBinding) {
        this.pdfFile = pdfFile;
        this.owner = allFilesFragment;
        this.moreOptionBinding = buttonPanelBinding;
    }
}
