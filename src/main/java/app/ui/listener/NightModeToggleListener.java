/*
 * Flips night mode on the PDF viewer whenever the switch changes. It ignores the switch's checked
 * value and inverts the view's current flag instead. After redrawing, it stores the view's
 * resulting flag under "nightMode" in the repository's key-value store and dismisses the shared
 * bottom sheet.
 */
package app.ui.listener;

import android.widget.CompoundButton;

import app.ads.BottomSheetDialogHelper;
import app.viewmodel.PremiumViewModel;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.pdfviewer.PDFView;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

public final class NightModeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final PdfViewerActivity activity;

    public NightModeToggleListener(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        PDFView pdfView = (PDFView) this.activity.findCachedView(R.id.pdfView);
        // A missing view, or a night mode that is null or false, counts as off, so the else branch
        // turns night mode on.
        if (pdfView == null ? false : kotlin.jvm.internal.Intrinsics.areEqual(pdfView.getNightMode(), Boolean.TRUE)) {
            PDFView targetView = (PDFView) this.activity.findCachedView(R.id.pdfView);
            if (!(targetView == null)) {
                targetView.setNightMode(false);
            }
            PDFView redrawView = (PDFView) this.activity.findCachedView(R.id.pdfView);
            if (!(redrawView == null)) {
                // invalidate schedules a redraw so the new mode is shown.
                redrawView.invalidate();
            }
        } else {
            PDFView targetView = (PDFView) this.activity.findCachedView(R.id.pdfView);
            if (!(targetView == null)) {
                targetView.setNightMode(true);
            }
            PDFView redrawView = (PDFView) this.activity.findCachedView(R.id.pdfView);
            if (!(redrawView == null)) {
                redrawView.invalidate();
            }
        }
        PremiumViewModel viewModel = this.activity.getViewModel();
        // The flag is read back from the view rather than taken from the switch, so the stored
        // value matches what the view now holds.
        Boolean nightMode = ((PDFView) this.activity.findCachedView(R.id.pdfView)).getNightMode();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nightMode, "pdfView.nightMode");
        viewModel.repository.tinyDb.putBoolean("nightMode", nightMode.booleanValue());
        BottomSheetDialogHelper.activity = this.activity;
        BottomSheetDialogHelper helperInstance = BottomSheetDialogHelper.instance;
        if (helperInstance == null) {
            helperInstance = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = helperInstance;
        }
        helperInstance.dismiss();
    }
}
