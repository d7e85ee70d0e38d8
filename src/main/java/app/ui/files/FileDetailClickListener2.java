/*
 * Shows a details bottom sheet for one recent document. It first closes whatever the shared
 * bottom-sheet helper is showing, then inflates a details layout and fills in name, path,
 * formatted modification date and formatted size. Its close icon gets ShowOptionsListener3, and
 * the layout is shown through the same singleton helper. The dismiss must come first because both
 * sheets go through that one shared instance.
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

public final class FileDetailClickListener2 implements View.OnClickListener {
    public final RecentDocumentsFragment fragment;
    public final PdfFile file;
    public FileDetailClickListener2(RecentDocumentsFragment fragment, PdfFile file) { this.fragment = fragment; this.file = file; }
    @Override public void onClick(View v) {
        RecentDocumentsFragment f = fragment; PdfFile pdfFile = file;
        BottomSheetDialogHelper.activity = f.getActivity();
        BottomSheetDialogHelper helper = BottomSheetDialogHelper.instance;
        if (helper == null) {
            helper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = helper;
        }
        // Closes the current sheet before the helper is reused for the details view.
        helper.dismiss();
        View view = f.getLayoutInflater().inflate(R.layout.item_file_detail, null, false);
        ((TextView) view.findViewById(R.id.tvFileName)).setText(pdfFile.name);
        ((TextView) view.findViewById(R.id.tvFilePath)).setText(pdfFile.path);
        TextView lastModified = (TextView) view.findViewById(R.id.tvLastModified);
        FragmentActivity dateActivity = f.getActivity();
        // Date formatting needs a context; if the fragment is detached, the text is set to null
        // and the field stays blank.
        lastModified.setText(dateActivity == null ? null : AppUtils.formatDate(dateActivity, pdfFile.date, true));
        TextView fileSize = (TextView) view.findViewById(R.id.tvFileSize);
        FragmentActivity sizeActivity = f.getActivity();
        // Size formatting follows the same rule: no attached activity means an empty size field.
        fileSize.setText(sizeActivity == null ? null : AppUtils.formatSize(sizeActivity, pdfFile.size));
        ((ImageView) view.findViewById(R.id.ivCancel)).setOnClickListener(new ShowOptionsListener3(f));
        // The static activity is set again and the singleton looked up again before showing, as
        // each use of the helper does.
        BottomSheetDialogHelper.activity = f.getActivity();
        BottomSheetDialogHelper bs = BottomSheetDialogHelper.instance;
        if (bs == null) {
            bs = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bs;
        }
        // The layout is shown through the helper; showDialog runs only when a dialog object comes
        // back.
        BottomSheetDialogHelper dialog = BottomSheetDialogHelper.show$default(bs, view, true, false, 0.0F, 12);
        if (dialog != null) dialog.showDialog();
    }
}
