/*
 * Opens the rename dialog for a file from its action sheet. It dismisses the bottom sheet,
 * inflates the rename layout and prefills the field with the current name. It then wires the save
 * button to RenameFileClickListener and shows the layout through the shared dialog helper with a
 * 0.85 width fraction. Last, it posts RenameFocusRunnable to the text field. The bottom-sheet and
 * dialog helpers are separate lazily created singletons, and each is pointed at this activity
 * before use.
 */
package app.ui.listener;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import app.ads.BottomSheetDialogHelper;
import app.ads.DialogHelper;
import app.translate.PdfFile;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

public final class RenameFileClickListener2 implements View.OnClickListener {
    public final MyFilesActivity activity;
    public final PdfFile pdfFile;

    public RenameFileClickListener2(MyFilesActivity myFilesActivity, PdfFile pdfFile) {
        this.activity = myFilesActivity;
        this.pdfFile = pdfFile;
    }

    @Override
    public final void onClick(View view) {
        MyFilesActivity myFilesActivity = this.activity;
        PdfFile pdfFile = this.pdfFile;
        int noRequestCode = MyFilesActivity.NO_REQUEST_CODE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(myFilesActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
        BottomSheetDialogHelper.activity = myFilesActivity;
        BottomSheetDialogHelper helperInstance = BottomSheetDialogHelper.instance;
        if (helperInstance == null) {
            helperInstance = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = helperInstance;
        }
        helperInstance.dismiss();
        View dialogView = myFilesActivity.getLayoutInflater().inflate(R.layout.dialog_rename_file, null, false);
        EditText editText = (EditText) dialogView.findViewById(R.id.etRename);
        // For "report.v2.pdf" the field shows "report.v2". A name with no dot is kept whole, and a
        // null name clears the field.
        String str = pdfFile.name;
        // Show the file name without its extension
        editText.setText(str == null ? null : kotlin.text.StringsKt.substringBeforeLast(str, ".", str));
        ((EditText) dialogView.findViewById(R.id.etRename)).setSelectAllOnFocus(true);
        ((EditText) dialogView.findViewById(R.id.etRename)).requestFocus();
        ((AppCompatButton) dialogView.findViewById(R.id.btnSave)).setOnClickListener(new RenameFileClickListener(dialogView, myFilesActivity, pdfFile));
        DialogHelper.activity = myFilesActivity;
        DialogHelper dialogHelperInstance = DialogHelper.instance;
        if (dialogHelperInstance == null) {
            dialogHelperInstance = new DialogHelper(null);
            DialogHelper.instance = dialogHelperInstance;
        }
        // A null return skips show, but the focus task is still posted afterwards.
        DialogHelper dialogHelper = dialogHelperInstance.showWithWidthFraction(dialogView, true, 0.85f);
        if (dialogHelper != null) {
            dialogHelper.show();
        }
        ((EditText) dialogView.findViewById(R.id.etRename)).post(new RenameFocusRunnable(dialogView, myFilesActivity));
    }
}
