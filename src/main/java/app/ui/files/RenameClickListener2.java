/*
 * Rename menu handler for one PdfFile in MyFilesFragment. It closes the bottom sheet and inflates
 * the rename layout. It then fills the name field with the file name minus its last extension and
 * wires the save button to RenameClickListener. Finally it opens the keyboard and shows the layout
 * in the shared DialogHelper.
 */
package app.ui.files;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;

import app.ads.BottomSheetDialogHelper;
import app.ads.DialogHelper;
import app.color.format.AppUtils;
import app.translate.PdfFile;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RenameClickListener2 implements View.OnClickListener {
    public final PdfFile pdfFile;
    public final MyFilesFragment host;

    public RenameClickListener2(MyFilesFragment myFilesFragment, PdfFile pdfFile) {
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
        BottomSheetDialogHelper.activity = myFilesFragment.getActivity();
        BottomSheetDialogHelper.getInstance().dismiss();
        // The layout is inflated with a null parent, so the view is not attached until the dialog
        // shows it.
        View inflate = myFilesFragment.getLayoutInflater().inflate(R.layout.dialog_rename_file, null, false);
        // substringBeforeLast cuts at the last dot, so "report.v2.pdf" becomes "report.v2". A name
        // with no dot is kept whole, and a null name passes null to setText.
        String name = pdfFile.name;
        ((EditText) inflate.findViewById(R.id.etRename)).setText(name == null ? null : StringsKt.substringBeforeLast(name, ".", name));
        ((EditText) inflate.findViewById(R.id.etRename)).setSelectAllOnFocus(true);
        ((EditText) inflate.findViewById(R.id.etRename)).requestFocus();
        ((AppCompatButton) inflate.findViewById(R.id.btnSave)).setOnClickListener(new RenameClickListener(inflate, myFilesFragment, pdfFile));
        FragmentActivity activity = myFilesFragment.getActivity();
        if (activity != null) {
            AppUtils.showKeyboard(activity);
        }
        DialogHelper.activity = myFilesFragment.getActivity();
        DialogHelper companion = DialogHelper.getInstance();
        // showWithWidthFraction may return null, and then nothing is shown. The true flag and the
        // 0.85f width fraction are passed straight to the helper.
        DialogHelper showWithWidthFraction = companion.showWithWidthFraction(inflate, true, 0.85f);
        if (showWithWidthFraction != null) {
            showWithWidthFraction.show();
        }
    }
}
