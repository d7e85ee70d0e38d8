/*
 * Toggles a file's bookmark flag from a click, saves the change through the activity's repository,
 * and closes the shared bottom sheet. Adding a bookmark inserts the file, redraws the whole files
 * list and shows a short toast here. Removing one passes only the file's path to a delete call,
 * and a callback object built around the activity handles what follows. In both cases the
 * bottom-sheet helper singleton is pointed at this activity, created on first use, and dismissed
 * last.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

import app.ads.BottomSheetDialogHelper;
import app.translate.PdfFile;
import app.viewmodel.RenameViewModel;

import java.util.Objects;

public final class BookmarkClickListener2 implements View.OnClickListener {
    public final PdfFile pdfFile;
    public final MyFilesActivity activity;

    public BookmarkClickListener2(PdfFile pdfFile, MyFilesActivity myFilesActivity) {
        this.pdfFile = pdfFile;
        this.activity = myFilesActivity;
    }

    @Override
    public final void onClick(View view) {
        PdfFile pdfFile = this.pdfFile;
        MyFilesActivity myFilesActivity = this.activity;

        // Toggle the bookmark state and act on the new value
        if (pdfFile.bookmark ^= true) {
            RenameViewModel fileRepository = myFilesActivity.getFileRepository();
            // requireNonNull throws NullPointerException here rather than letting the failure
            // surface later at the repository field access.
            Objects.requireNonNull(fileRepository);
            fileRepository.repository.insertBookmark(pdfFile);
            RecyclerView.Adapter adapter = myFilesActivity.filesAdapter;
            // With no adapter yet, only the redraw is skipped; the insert and the toast still
            // happen.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            String string = myFilesActivity.getString(R.string.bookmarked);
            Toast toast = Toast.makeText(myFilesActivity, string, Toast.LENGTH_SHORT);
            toast.show();
        } else {
            // Unbookmarking deletes the bookmark row; the callback refreshes the list and shows the
            // toast.
            myFilesActivity.getFileRepository().deleteBookmarkFile(pdfFile.path, new MyFilesBookmarkRemovedCallback(myFilesActivity));
        }

        // The helper is a lazily created singleton whose activity is a static field, so the field
        // is set to this activity before dismiss runs.
        BottomSheetDialogHelper.activity = myFilesActivity;
        BottomSheetDialogHelper bottomSheetDialogHelper = BottomSheetDialogHelper.instance;
        if (bottomSheetDialogHelper == null) {
            bottomSheetDialogHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetDialogHelper;
        }
        bottomSheetDialogHelper.dismiss();
    }
}
