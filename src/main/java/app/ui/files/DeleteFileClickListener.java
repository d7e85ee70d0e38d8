/*
 * Opens a confirmation dialog for deleting one PDF file from the all-files list. The dialog layout
 * is inflated and each required child view is looked up in turn. Only when all five exist are the
 * cancel and delete buttons wired and the dialog shown through the shared DialogHelper. Delete is
 * handled by a ConfirmDeleteListener holding the file and the fragment.
 */
package app.ui.files;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import app.ads.DialogHelper;
import app.translate.PdfFile;

public final class DeleteFileClickListener implements View.OnClickListener {
    public final AllFilesFragment owner;
    public final PdfFile pdfFile;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AllFilesFragment allFilesFragment = this.owner;
        PdfFile pdfFile = this.pdfFile;
        int defaultSort = AllFilesFragment.DEFAULT_SORT;
        View deleteView = allFilesFragment.getLayoutInflater().inflate(R.layout.dialog_delete_file, null, false);
        // missingId is moved to each view's id just before that view is checked, so if btnDelete
        // is absent the exception names btnDelete rather than btnCancel.
        int missingId = R.id.btnCancel;
        Button cancelButton = (AppCompatButton) deleteView.findViewById(R.id.btnCancel);
        if (cancelButton != null) {
            missingId = R.id.btnDelete;
            Button deleteButton = (AppCompatButton) deleteView.findViewById(R.id.btnDelete);
            if (deleteButton != null) {
                missingId = R.id.labelHeader;
                if ((TextView) deleteView.findViewById(R.id.labelHeader) != null) {
                    missingId = R.id.tvDescription;
                    if ((TextView) deleteView.findViewById(R.id.tvDescription) != null) {
                        missingId = R.id.viewSeperator;
                        if (deleteView.findViewById(R.id.viewSeperator) != null) {
                            // The root is cast to ConstraintLayout, so the layout's top element
                            // must be one.
                            ConstraintLayout layout = (ConstraintLayout) deleteView;
                            cancelButton.setOnClickListener(new FabClickListener(allFilesFragment));
                            deleteButton.setOnClickListener(new ConfirmDeleteListener(pdfFile, allFilesFragment));
                            // The helper's static activity is refreshed before the shared instance
                            // is fetched or lazily created.
                            DialogHelper.activity = allFilesFragment.getActivity();
                            DialogHelper dialogHelper = DialogHelper.instance;
                            if (dialogHelper == null) {
                                dialogHelper = new DialogHelper(null);
                                DialogHelper.instance = dialogHelper;
                            }
                            // 0.85f is passed as the width fraction; a null return means nothing
                            // is shown.
                            DialogHelper dialog = dialogHelper.showWithWidthFraction(layout, true, 0.85f);
                            if (dialog != null) {
                                dialog.show();
                            }
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the full resource name goes into the
        // exception message.
        String resourceName = deleteView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public DeleteFileClickListener(AllFilesFragment allFilesFragment, PdfFile pdfFile) {
        this.owner = allFilesFragment;
        this.pdfFile = pdfFile;
    }
}
