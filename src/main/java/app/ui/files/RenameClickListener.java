/*
 * Handles the confirm click in the rename dialog. An empty name shows an error on the input field
 * and stops there. Otherwise the handler hides the keyboard and asks AppUtils.renameFile to rename
 * the file's path to the entered name, passing the outcome to a RenameResultCallback2 that holds
 * the fragment, the file and the new name.
 */
package app.ui.files;

import android.view.View;
import android.widget.EditText;

import app.color.format.AppUtils;
import app.translate.PdfFile;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RenameClickListener implements View.OnClickListener {
    public final View dialogView;
    public final MyFilesFragment owner;
    public final PdfFile pdfFile;

    public RenameClickListener(View view, MyFilesFragment myFilesFragment, PdfFile pdfFile) {
        this.dialogView = view;
        this.owner = myFilesFragment;
        this.pdfFile = pdfFile;
    }

    @Override
    public final void onClick(View view) {
        View dialogView = this.dialogView;
        MyFilesFragment owner = this.owner;
        PdfFile pdfFile = this.pdfFile;
        int zeroValue = MyFilesFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
        CharSequence text = ((EditText) dialogView.findViewById(R.id.etRename)).getText();
        // A null or zero-length entry puts an error on etRename, moves focus back to it and
        // returns without renaming.
        if (text == null || text.length() == 0) {
            ((EditText) dialogView.findViewById(R.id.etRename)).setError(owner.getString(R.string.enter_name));
            ((EditText) dialogView.findViewById(R.id.etRename)).requestFocus();
            return;
        }
        // The keyboard is hidden before the rename starts; if the fragment is detached this step
        // is skipped.
        FragmentActivity activity = owner.getActivity();
        if (activity != null) {
            AppUtils.hideKeyboard(activity);
        }
        // The name is read from etRename again after the empty check, and the text is passed on as
        // typed, without trimming.
        String fileName = ((EditText) dialogView.findViewById(R.id.etRename)).getText().toString();
        FragmentActivity renameActivity = owner.getActivity();
        if (renameActivity != null) {
            // The rename runs only while the fragment has an activity; if it is detached, the
            // click does nothing further.
            AppUtils.renameFile(renameActivity, fileName, pdfFile.path, new RenameResultCallback2(owner, pdfFile, fileName));
        }
    }
}
