/*
 * Opens a delete confirmation dialog for one PdfFile in MyFilesFragment. It inflates the delete
 * layout, binds its cancel button to CancelClickListener and its delete button to
 * DeleteFileListener for this file, then shows the view through the shared DialogHelper.
 */
package app.ui.files;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import app.ads.DialogHelper;
import app.translate.PdfFile;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShowDeleteDialogListener implements View.OnClickListener {
    public final MyFilesFragment host;
    public final PdfFile pdfFile;

    public ShowDeleteDialogListener(MyFilesFragment myFilesFragment, PdfFile pdfFile) {
        this.host = myFilesFragment;
        this.pdfFile = pdfFile;
    }

    @Override
    public final void onClick(View view) {
        MyFilesFragment myFilesFragment = this.host;
        PdfFile pdfFile = this.pdfFile;
        int i = MyFilesFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(myFilesFragment, "this$0");
        Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
        View inflate = myFilesFragment.getLayoutInflater().inflate(R.layout.dialog_delete_file, null, false);
        // Each button lookup is null-guarded, so a layout missing either button still opens the
        // dialog, just without that handler.
        AppCompatButton appCompatButton = inflate == null ? null : (AppCompatButton) inflate.findViewById(R.id.btnCancel);
        if (appCompatButton != null) {
            appCompatButton.setOnClickListener(new CancelClickListener(myFilesFragment));
        }
        AppCompatButton appCompatButton2 = inflate == null ? null : (AppCompatButton) inflate.findViewById(R.id.btnDelete);
        if (appCompatButton2 != null) {
            appCompatButton2.setOnClickListener(new DeleteFileListener(pdfFile, myFilesFragment));
        }
        DialogHelper.activity = myFilesFragment.getActivity();
        DialogHelper companion = DialogHelper.getInstance();
        // showWithWidthFraction may return null, and then show is skipped and no dialog appears.
        DialogHelper showWithWidthFraction = companion.showWithWidthFraction(inflate, true, 0.85f);
        if (showWithWidthFraction != null) {
            showWithWidthFraction.show();
        }
    }
}
