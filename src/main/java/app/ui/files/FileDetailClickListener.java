/*
 * Replaces the open options bottom sheet with a details sheet for one PDF file. The current sheet
 * is dismissed through the shared BottomSheetDialogHelper. The detail layout is then filled with
 * the file's name, path, formatted modification date and size, and its cancel icon gets an
 * OpenMenuListener. Finally the same helper shows the new view.
 */
package app.ui.files;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import app.ads.BottomSheetDialogHelper;
import app.color.format.AppUtils;
import app.translate.PdfFile;

public final class FileDetailClickListener implements View.OnClickListener {
    public final MyFilesFragment owner;
    public final PdfFile pdfFile;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MyFilesFragment myFilesFragment = this.owner;
        PdfFile pdfFile = this.pdfFile;
        int zeroValue = MyFilesFragment.ZERO_VALUE;
        // The static activity is set, and the singleton created if missing, before dismissing,
        // matching the other listeners.
        BottomSheetDialogHelper.activity = myFilesFragment.getActivity();
        BottomSheetDialogHelper bottomSheetDialogHelper = BottomSheetDialogHelper.instance;
        if (bottomSheetDialogHelper == null) {
            bottomSheetDialogHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetDialogHelper;
        }
        // Dismissal comes before the new sheet is built, so the old sheet is closed first.
        bottomSheetDialogHelper.dismiss();
        View detailView = myFilesFragment.getLayoutInflater().inflate(R.layout.item_file_detail, null, false);
        ((TextView) detailView.findViewById(R.id.tvFileName)).setText(pdfFile.name);
        ((TextView) detailView.findViewById(R.id.tvFilePath)).setText(pdfFile.path);
        TextView textView = (TextView) detailView.findViewById(R.id.tvLastModified);
        FragmentActivity activity = myFilesFragment.getActivity();
        // Date and size text are left null when the fragment has no activity, since both
        // formatters are given the activity.
        textView.setText(activity == null ? null : AppUtils.formatDate(activity, pdfFile.date, true));
        TextView textView2 = (TextView) detailView.findViewById(R.id.tvFileSize);
        FragmentActivity sizeActivity = myFilesFragment.getActivity();
        textView2.setText(sizeActivity == null ? null : AppUtils.formatSize(sizeActivity, pdfFile.size));
        ((ImageView) detailView.findViewById(R.id.ivCancel)).setOnClickListener(new OpenMenuListener(myFilesFragment));
        // The helper is fetched again rather than reused from above, and is recreated if the
        // static instance is null at this point.
        BottomSheetDialogHelper.activity = myFilesFragment.getActivity();
        BottomSheetDialogHelper bottomSheetDialogHelper2 = BottomSheetDialogHelper.instance;
        if (bottomSheetDialogHelper2 == null) {
            bottomSheetDialogHelper2 = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetDialogHelper2;
        }
        // A null result ends the click without showing anything.
        BottomSheetDialogHelper dialog = BottomSheetDialogHelper.show(bottomSheetDialogHelper2, detailView, true, false, 0.0f, 12);
        if (dialog == null) {
            return;
        }
        dialog.showDialog();
    }

    public FileDetailClickListener(MyFilesFragment myFilesFragment, PdfFile pdfFile) {
        this.owner = myFilesFragment;
        this.pdfFile = pdfFile;
    }
}
