/*
 * Opens a delete-confirmation dialog for one file from the bookmarks sheet. The inflated layout's
 * cancel button gets ConfirmDialogDismissListener and its delete button gets DeleteFileListener2,
 * which carries the file. The dialog is shown through the shared DialogHelper, which is created if
 * none exists yet.
 */
package app.ui.files;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;

import app.ads.DialogHelper;
import app.translate.PdfFile;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteClickListener implements View.OnClickListener {
  public final BookmarkFragment fragment;
  public final PdfFile pdfFile;

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
    BookmarkFragment fragment = this.fragment;
    PdfFile pdfFile = this.pdfFile;
    int defaultFlag = BookmarkFragment.DEFAULT_FLAG;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
    View view2 = fragment.getLayoutInflater().inflate(com.tordania.pdfreader.pdfeditor.pdfscanner.R.layout.dialog_delete_file, null, false);
    // If inflation or a button lookup yields null, that listener is skipped, but the dialog is
    // still shown below.
    if (view2 != null) {
      Button button = (AppCompatButton) view2.findViewById(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.btnCancel);
      if (button != null) {
        button.setOnClickListener(new ConfirmDialogDismissListener(fragment));
      }
    }
    if (view2 != null) {
      Button button2 = (AppCompatButton) view2.findViewById(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.btnDelete);
      if (button2 != null) {
        button2.setOnClickListener(new DeleteFileListener2(pdfFile, fragment));
      }
    }
    DialogHelper.activity = fragment.getActivity();
    DialogHelper a = DialogHelper.instance;
    if (a == null) {
      a = new DialogHelper(null);
      DialogHelper.instance = a;
    }
    // The dialog is sized to 0.85 of the width, going by the method's name. A null result means
    // nothing is shown.
    DialogHelper dialog = a.showWithWidthFraction(view2, true, 0.85f);
    if (dialog != null) {
      dialog.show();
    }
  }

  public DeleteClickListener(BookmarkFragment bookmarkFragment, PdfFile pdfFile) {
    this.fragment = bookmarkFragment;
    this.pdfFile = pdfFile;
  }
}
