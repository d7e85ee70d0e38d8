/*
 * Closes the PDF viewer's shared bottom sheet when the attached view is tapped, and nothing more.
 */
package app.ui.listener;

import android.view.View;

import app.ads.BottomSheetDialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PdfViewerClickListener implements View.OnClickListener {

    public final PdfViewerActivity activity;

    public PdfViewerClickListener(final PdfViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final PdfViewerActivity activity = this.activity;
        final int default_VALUE = PdfViewerActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The activity is set on the static field first; then the shared helper is fetched, or
        // created on first use, and dismissed.
        BottomSheetDialogHelper.activity = activity;
        BottomSheetDialogHelper instance = BottomSheetDialogHelper.instance;
        if (instance == null) {
            instance = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = instance;
        }
        instance.dismiss();
    }
}
