/*
 * Builds and shows the delete-confirmation dialog for one recent document. The inflated layout's
 * cancel button closes the dialog, and its delete button gets a listener holding the same fragment
 * and file. The layout is then shown through the shared dialog helper.
 */
package app.ui.files;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import app.ads.DialogHelper;
import app.translate.PdfFile;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

public final class DeleteDialogClickListener implements View.OnClickListener {
    public final RecentDocumentsFragment fragment;
    public final PdfFile file;
    public DeleteDialogClickListener(RecentDocumentsFragment fragment, PdfFile file) { this.fragment = fragment; this.file = file; }
    @Override public void onClick(View v) {
        RecentDocumentsFragment f = fragment; PdfFile pdfFile = file;
        // Inflated with no parent because the dialog, not a view hierarchy, hosts it; each button
        // lookup below is null-guarded.
        View view = f.getLayoutInflater().inflate(R.layout.dialog_delete_file, null, false);
        Button cancel = view != null ? (AppCompatButton) view.findViewById(R.id.btnCancel) : null;
        if (cancel != null) cancel.setOnClickListener(new ConfirmCancelClickListener(f));
        Button delete = view != null ? (AppCompatButton) view.findViewById(R.id.btnDelete) : null;
        // The delete action itself lives in this listener, which receives the fragment and the
        // chosen file.
        if (delete != null) delete.setOnClickListener(new ToggleBookmarkClickListener(f, pdfFile));
        DialogHelper.activity = f.getActivity();
        DialogHelper helper = DialogHelper.instance;
        if (helper == null) {
            helper = new DialogHelper(null);
            DialogHelper.instance = helper;
        }
        // The layout is shown at a width fraction of 0.85; show is only called when the helper
        // returns a dialog, otherwise nothing appears.
        DialogHelper dlg = helper.showWithWidthFraction(view, true, 0.85F);
        if (dlg != null) dlg.show();
    }
}
