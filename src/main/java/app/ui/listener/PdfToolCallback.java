/*
 * Handles a tool selection in PdfViewerActivity. The bottom sheet is dismissed through the shared
 * BottomSheetDialogHelper. The selected position is then wrapped in a ViewerMenuAction and handed
 * to AppUtils.performAction with this activity.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import app.ads.BottomSheetDialogHelper;
import app.color.format.AppUtils;
import app.translate.PdfToolModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class PdfToolCallback extends Lambda implements Function2 {
    public final PdfViewerActivity activity;

    public PdfToolCallback(PdfViewerActivity pdfViewerActivity) {
        super(2);
        this.activity = pdfViewerActivity;
    }

    @Override
    public Object invoke(Object tool, Object position) {
        PdfToolModel pdfFileTool = (PdfToolModel)tool;
        int index = ((Number)position).intValue();
        // The helper is re-targeted at this activity and created lazily on first use before
        // dismiss is called.
        BottomSheetDialogHelper.activity = this.activity;
        BottomSheetDialogHelper bottomSheetDialogHelper = BottomSheetDialogHelper.instance;
        if (bottomSheetDialogHelper == null) {
            bottomSheetDialogHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetDialogHelper;
        }
        bottomSheetDialogHelper.dismiss();
        PdfViewerActivity pdfViewerActivity = this.activity;
        // The sheet is dismissed before the action starts; ViewerMenuAction receives the position
        // and the activity.
        AppUtils.performAction(pdfViewerActivity, new ViewerMenuAction(index, pdfViewerActivity));
        return Unit.INSTANCE;
    }
}
