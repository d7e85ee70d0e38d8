/*
 * Shows a details bottom sheet for one bookmarked file. It first closes the sheet the shared
 * helper currently shows, then inflates the details layout with name, path, formatted modification
 * date and formatted size. A close icon, wired to DialogDismissClickListener, closes the new
 * sheet. The layout is shown through the same singleton helper. Dismissing first matters because
 * the options sheet and the details sheet share one helper instance.
 */
package app.ui.files;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ads.BottomSheetDialogHelper;
import app.color.format.AppUtils;
import app.translate.PdfFile;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

public final class FileDetailOpenClickListener implements View.OnClickListener {
    public final BookmarkFragment fragment;
    public final PdfFile file;
    public FileDetailOpenClickListener(BookmarkFragment fragment, PdfFile file) { this.fragment = fragment; this.file = file; }
    @Override public void onClick(View v) {
        BookmarkFragment f = fragment; PdfFile pdfFile = file;
        BottomSheetDialogHelper.activity = f.getActivity();
        BottomSheetDialogHelper current = BottomSheetDialogHelper.instance;
        if (current == null) {
            current = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = current;
        }
        // Closes the current sheet so the helper can host the details view next.
        current.dismiss();
        View view = f.getLayoutInflater().inflate(R.layout.item_file_detail, null, false);
        ((TextView) view.findViewById(R.id.tvFileName)).setText(pdfFile.name);
        ((TextView) view.findViewById(R.id.tvFilePath)).setText(pdfFile.path);
        TextView lastModified = (TextView) view.findViewById(R.id.tvLastModified);
        FragmentActivity dateActivity = f.getActivity();
        // Formatting needs a context; with the fragment detached, the date text is null and the
        // field stays empty.
        lastModified.setText(dateActivity == null ? null : AppUtils.formatDate(dateActivity, pdfFile.date, true));
        TextView fileSize = (TextView) view.findViewById(R.id.tvFileSize);
        FragmentActivity sizeActivity = f.getActivity();
        // The same null rule applies to the size; each field re-reads getActivity rather than
        // sharing one lookup.
        fileSize.setText(sizeActivity == null ? null : AppUtils.formatSize(sizeActivity, pdfFile.size));
        ImageView cancel = (ImageView) view.findViewById(R.id.ivCancel);
        // The close icon dismisses the shared sheet again, which closes this details view.
        cancel.setOnClickListener(new DialogDismissClickListener(f));
        BottomSheetDialogHelper.activity = f.getActivity();
        BottomSheetDialogHelper helper = BottomSheetDialogHelper.instance;
        if (helper == null) {
            helper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = helper;
        }
        // showDialog is only called when show$default returns a non-null helper.
        BottomSheetDialogHelper dialog = BottomSheetDialogHelper.show$default(helper, view, true, false, 0.0F, 12);
        if (dialog != null) dialog.showDialog();
    }
}
