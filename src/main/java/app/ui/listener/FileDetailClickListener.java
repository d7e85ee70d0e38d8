/*
 * Shows a details sheet for one PdfFile from the My Files screen. On a tap it dismisses whatever
 * the shared bottom sheet shows, inflates the detail layout, and fills in the name, path,
 * formatted date and size. It then wires the cancel icon and shows the layout through the same
 * shared BottomSheetDialogHelper.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.BottomSheetDialogHelper;
import app.color.format.AppUtils;
import app.translate.PdfFile;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FileDetailClickListener implements View.OnClickListener {

    public final MyFilesActivity activity;
    public final PdfFile pdfFile;

    public FileDetailClickListener(final MyFilesActivity activity, final PdfFile pdfFile) {
        this.activity = activity;
        this.pdfFile = pdfFile;
    }

    @Override
    public final void onClick(final View view) {
        final MyFilesActivity activity = this.activity;
        final PdfFile pdfFile = this.pdfFile;
        final int no_REQUEST_CODE = MyFilesActivity.NO_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(pdfFile, "$pdfFile");
        // The first lookup closes the sheet that is currently open before a new one is built, and
        // it creates the shared helper if none exists yet.
        BottomSheetDialogHelper.activity = activity;
        BottomSheetDialogHelper instance = BottomSheetDialogHelper.instance;
        if (instance == null) {
            instance = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = instance;
        }
        instance.dismiss();
        // The layout is inflated with a null parent and false, so the view is not attached here;
        // the bottom sheet holds it once it is shown.
        final View inflate = activity.getLayoutInflater().inflate(R.layout.item_file_detail, null, false);
        ((TextView) inflate.findViewById(R.id.tvFileName)).setText(pdfFile.name);
        ((TextView) inflate.findViewById(R.id.tvFilePath)).setText(pdfFile.path);
        ((TextView) inflate.findViewById(R.id.tvLastModified)).setText(AppUtils.formatDate(activity, pdfFile.date, true));
        ((TextView) inflate.findViewById(R.id.tvFileSize)).setText(AppUtils.formatSize(activity, pdfFile.size));
        ((ImageView) inflate.findViewById(R.id.ivCancel)).setOnClickListener(new MyFilesAdClickListener(activity));
        // The lazy lookup is repeated, so this finds the helper that the earlier block created or
        // found, unless the static field was cleared in between.
        BottomSheetDialogHelper.activity = activity;
        BottomSheetDialogHelper instance2 = BottomSheetDialogHelper.instance;
        if (instance2 == null) {
            instance2 = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = instance2;
        }
        final BottomSheetDialogHelper show = BottomSheetDialogHelper.show$default(instance2, inflate, true, false, 0.0f, 12);
        // show$default can return null, and showDialog runs only when it returns a helper.
        if (show != null) {
            show.showDialog();
        }
    }
}
