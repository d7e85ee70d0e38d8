/*
 * Closes the dialog held by the shared DialogHelper when clicked on the viewer screen. The
 * helper's static activity is pointed at the viewer first. The singleton is created and stored if
 * none exists, and dismiss is then called on it.
 */
package app.ui.listener;

import android.view.View;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import app.ads.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PdfViewerAdClickListener implements View.OnClickListener {
    public final PdfViewerActivity activity;
    public PdfViewerAdClickListener(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }
    @Override
    public final void onClick(View v) {
        PdfViewerActivity pdfViewerActivity = this.activity;
        int i = PdfViewerActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(pdfViewerActivity, "this$0");
        DialogHelper.activity = pdfViewerActivity;
        DialogHelper companion = DialogHelper.instance;
        if (companion == null) {
            companion = new DialogHelper(null);
            DialogHelper.instance = companion;
        }
        companion.dismiss();
    }
}
