/*
 * Toggles the PDF viewer's screen orientation from a bottom-sheet option and then closes the
 * sheet.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;

import app.ads.BottomSheetDialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OrientationClickListener implements View.OnClickListener {

    public final int orientation;
    public final PdfViewerActivity activity;

    public OrientationClickListener(final int orientation, final PdfViewerActivity activity) {
        this.orientation = orientation;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        final int orientation = this.orientation;
        final Activity activity = this.activity;
        final int default_VALUE = PdfViewerActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // In Android's ActivityInfo constants 1 requests portrait and 0 requests landscape. An
        // orientation of 2, Configuration's landscape value, therefore switches to portrait, and
        // any other value, such as 1 for portrait, switches to landscape.
        activity.setRequestedOrientation(orientation == 2 ? 1 : 0);
        BottomSheetDialogHelper.activity = activity;
        BottomSheetDialogHelper instance = BottomSheetDialogHelper.instance;
        if (instance == null) {
            instance = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = instance;
        }
        instance.dismiss();
    }
}
