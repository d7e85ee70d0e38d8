/*
 * Handles the merge button. With at least two selected files, it builds a confirmation dialog that
 * names the first two. It wires the dialog's cancel and merge buttons to their listeners and shows
 * it through the shared DialogHelper. With fewer than two files it shows a toast asking for a
 * selection.
 */
package app.ui.listener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import app.ads.DialogHelper;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MergeButtonClickListener implements View.OnClickListener {
    public final MergeFilesActivity activity;

    public MergeButtonClickListener(MergeFilesActivity mergeFilesActivity) {
        this.activity = mergeFilesActivity;
    }

    @Override
    public final void onClick(View view) {
        MergeFilesActivity mergeFilesActivity = this.activity;
        int i = MergeFilesActivity.NO_SELECTION_INDEX;
        Intrinsics.checkNotNullParameter(mergeFilesActivity, "this$0");
        // Only the first two selected files are named, even when more are selected.
        if (mergeFilesActivity.selectedFiles.size() >= 2) {
            View inflate = mergeFilesActivity.getLayoutInflater().inflate(R.layout.dialog_conform_merge, (ViewGroup) null, false);
            // The names are wrapped in <b> tags, which HtmlCompat turns into bold styled text.
            String str = "Are you sure?, you want to merge <b>" + mergeFilesActivity.selectedFiles.get(0).name + "</b> with <b>" + mergeFilesActivity.selectedFiles.get(1).name + "</b>";
            TextView textView = (TextView) inflate.findViewById(R.id.tvDescription);
            // 63 is HtmlCompat.FROM_HTML_MODE_COMPACT.
            textView.setText(androidx.core.text.HtmlCompat.fromHtml(str, 63));
            ((AppCompatButton) inflate.findViewById(R.id.btnCancel)).setOnClickListener(new MergeAdClickListener(mergeFilesActivity));
            ((AppCompatButton) inflate.findViewById(R.id.btnMerge)).setOnClickListener(new MergeImportImagesClickListener(mergeFilesActivity));
            // The static activity field is set before the singleton is fetched or created.
            DialogHelper.activity = mergeFilesActivity;
            DialogHelper dialogHelper2 = DialogHelper.instance;
            if (dialogHelper2 == null) {
                dialogHelper2 = new DialogHelper(null);
                DialogHelper.instance = dialogHelper2;
            }
            // The dialog view takes 0.85 of the width; a null result means nothing is shown.
            DialogHelper dialog = dialogHelper2.showWithWidthFraction(inflate, true, 0.85f);
            if (dialog != null) {
                dialog.show();
                return;
            }
            return;
        }
        Toast makeText = Toast.makeText(mergeFilesActivity, "Please select files to merge!", Toast.LENGTH_SHORT);
        makeText.show();
        Intrinsics.checkNotNullExpressionValue(makeText, "Toast\n        .makeText(…         show()\n        }");
    }
}
