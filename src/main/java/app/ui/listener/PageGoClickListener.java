/*
 * Click handler in the PDF viewer that opens a page-number dialog and closes the bottom sheet. It
 * inflates the dialog_page_no layout without a parent and wires its Go button to a
 * PageJumpClickListener that gets the same dialog view. It then shows the view through the shared
 * DialogHelper. The bottom sheet helper is dismissed afterwards in every case.
 */
package app.ui.listener;

import android.view.View;
import android.widget.Button;

import app.ads.BottomSheetDialogHelper;
import app.ads.DialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

public final class PageGoClickListener implements View.OnClickListener {
    public final PdfViewerActivity activity;

    public PageGoClickListener(PdfViewerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PdfViewerActivity activity = this.activity;
        int requestCode = PdfViewerActivity.DEFAULT_VALUE;
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_page_no, null, false);
        ((Button) dialogView.findViewById(R.id.btnGo)).setOnClickListener(new PageJumpClickListener(dialogView, activity));
        DialogHelper.activity = activity;
        DialogHelper dialogHelper = DialogHelper.instance;
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(null);
            DialogHelper.instance = dialogHelper;
        }
        // The content view is passed with true and 0.85; if the call returns null the dialog is
        // not shown, but the bottom sheet is still dismissed below.
        DialogHelper dialog = dialogHelper.createDialog(dialogView, true, 0.85F);
        if (dialog != null) {
            dialog.show();
        }
        BottomSheetDialogHelper.activity = activity;
        BottomSheetDialogHelper bottomSheetHelper = BottomSheetDialogHelper.instance;
        if (bottomSheetHelper == null) {
            bottomSheetHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetHelper;
        }
        bottomSheetHelper.dismiss();
    }
}
