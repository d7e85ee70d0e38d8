/*
 * Closes the file options bottom sheet and opens a rename dialog for one PDF file. The layout is
 * inflated and checked view by view, then wrapped in an InputDialogBinding. The binding's field is
 * prefilled, and its save button gets a RenameFileClickListener for this file. The dialog is shown
 * through the shared DialogHelper, and focus handling is queued on the input field afterwards.
 */
package app.ui.files;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import app.ads.BottomSheetDialogHelper;
import app.ads.DialogHelper;
import app.ui.binding.InputDialogBinding;
import app.translate.PdfFile;

public final class ShowRenameDialogClickListener implements View.OnClickListener {
    public final AllFilesFragment owner;
    public final PdfFile pdfFile;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AllFilesFragment allFilesFragment = this.owner;
        PdfFile pdfFile = this.pdfFile;
        int defaultSort = AllFilesFragment.DEFAULT_SORT;
        BottomSheetDialogHelper.activity = allFilesFragment.getActivity();
        BottomSheetDialogHelper bottomSheetDialogHelper = BottomSheetDialogHelper.instance;
        if (bottomSheetDialogHelper == null) {
            bottomSheetDialogHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetDialogHelper;
        }
        // The bottom sheet is dismissed before the dialog is built, after refreshing the helper's
        // static activity and creating the singleton if missing.
        bottomSheetDialogHelper.dismiss();
        View renameView = allFilesFragment.getLayoutInflater().inflate(R.layout.dialog_rename_file, null, false);
        // missingId tracks the view about to be checked, so if etRename is absent the exception
        // names etRename.
        int missingId = R.id.btnSave;
        AppCompatButton saveButton = (AppCompatButton) renameView.findViewById(R.id.btnSave);
        if (saveButton != null) {
            missingId = R.id.etRename;
            EditText renameText = (EditText) renameView.findViewById(R.id.etRename);
            if (renameText != null) {
                missingId = R.id.labelHeader;
                TextView headerView = (TextView) renameView.findViewById(R.id.labelHeader);
                if (headerView != null) {
                    missingId = R.id.viewSeperator;
                    View separatorView = renameView.findViewById(R.id.viewSeperator);
                    if (separatorView != null) {
                        // The binding is built only after all four views are found, so its fields
                        // are non-null below.
                        InputDialogBinding binding = new InputDialogBinding((ConstraintLayout) renameView, saveButton, renameText, headerView, separatorView);
                        // Only the name without its extension is offered for editing
                        binding.inputField.setText(pdfFile.name == null ? null : kotlin.text.StringsKt.substringBeforeLast(pdfFile.name, ".", pdfFile.name));
                        // Select-all on focus lets typing replace the whole prefilled name.
                        binding.inputField.setSelectAllOnFocus(true);
                        binding.confirmButton.setOnClickListener(new RenameFileClickListener(binding, allFilesFragment, pdfFile));
                        DialogHelper.activity = allFilesFragment.getActivity();
                        DialogHelper dialogHelper = DialogHelper.instance;
                        if (dialogHelper == null) {
                            dialogHelper = new DialogHelper(null);
                            DialogHelper.instance = dialogHelper;
                        }
                        // 0.85f is passed as the width fraction, and a null return skips the show
                        // call.
                        DialogHelper dialog = dialogHelper.showWithWidthFraction(binding.rootView, true, 0.85f);
                        if (dialog != null) {
                            dialog.show();
                        }
                        // Posted to the field's message queue, so FocusRunnable runs only after
                        // this handler, including the show call, has returned.
                        binding.inputField.post(new FocusRunnable(binding, allFilesFragment));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the missing view goes
        // into the message.
        String resourceName = renameView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ShowRenameDialogClickListener(AllFilesFragment allFilesFragment, PdfFile pdfFile) {
        this.owner = allFilesFragment;
        this.pdfFile = pdfFile;
    }
}
