package app.ui.files;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import app.color.format.AppUtils;
import app.ui.binding.InputDialogBinding;
import app.translate.PdfFile;

import java.util.regex.Pattern;

public final class RenameFileClickListener implements View.OnClickListener {
    public final InputDialogBinding renameBinding;
    public final AllFilesFragment owner;
    public final PdfFile pdfFile;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        InputDialogBinding inputDialogBinding = this.renameBinding;
        AllFilesFragment allFilesFragment = this.owner;
        PdfFile pdfFile = this.pdfFile;
        int defaultSort = AllFilesFragment.DEFAULT_SORT;
        EditText editText = inputDialogBinding.inputField;
        String newName = null;
        if (editText != null) {
            Editable text = editText.getText();
            newName = text == null ? null : text.toString();
        }
        // Characters that are not allowed in a file name
        Pattern pattern = Pattern.compile("[/:*?<>|]");
        if ((newName == null || newName.length() == 0 ? '\u0001' : (char) 0) != 0) {
            inputDialogBinding.inputField.setError(allFilesFragment.getString(R.string.enter_name));
        } else {
            if (!pattern.matcher(newName).find()) {
                FragmentActivity activity = allFilesFragment.getActivity();
                if (activity != null) {
                    AppUtils.hideKeyboard(activity);
                }
                FragmentActivity renameActivity = allFilesFragment.getActivity();
                if (renameActivity == null) {
                    return;
                }
                AppUtils.renameFile(renameActivity, newName, pdfFile.path, new RenameResultCallback(pdfFile, allFilesFragment));
                return;
            }
            FragmentActivity toastActivity = allFilesFragment.getActivity();
            if (toastActivity != null) {
                Toast toast = Toast.makeText(toastActivity, "/:*?< >| are not supported.", 0);
                toast.show();
            }
        }
        inputDialogBinding.inputField.requestFocus();
    }

    public RenameFileClickListener(InputDialogBinding inputDialogBinding, AllFilesFragment allFilesFragment, PdfFile pdfFile) {
        this.renameBinding = inputDialogBinding;
        this.owner = allFilesFragment;
        this.pdfFile = pdfFile;
    }
}
