/*
 * Reports progress for one image of a batch and, on the last image, closes the shared dialog and
 * opens BatchPdfActivity with the collected paths. Each instance carries one image index, and
 * invoke compares it with the fragment's selectedImages list.
 */
package app.pdf.batch;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.DialogHelper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

public final class BatchPdfLauncher extends Lambda implements Function1 {
    public final TextView pageLabel;
    public final int index;
    public final ImageGalleryFragment activity;
    public final ProgressBar progressBar;
    public final ArrayList<String> imagePaths;

    public BatchPdfLauncher(TextView label, int index, ImageGalleryFragment activity, ProgressBar progressBar, ArrayList<String> imagePaths) {
        super(1);
        this.pageLabel = label;
        this.index = index;
        this.activity = activity;
        this.progressBar = progressBar;
        this.imagePaths = imagePaths;
    }

    @Override
    public Object invoke(Object o) {
        TextView label = this.pageLabel;
        // For index 1 of five images the label reads "Image 2 of 5"; a null list makes the total
        // print as "null".
        StringBuilder text = (new StringBuilder()).append("Image ").append(this.index + 1).append(" of ");
        ArrayList images = this.activity.selectedImages;
        label.setText(text.append(images == null ? null : Integer.valueOf(images.size())).toString());
        // Progress is index + 1, so the bar reaches the list size on the last image.
        this.progressBar.setProgress(this.index + 1);
        // getLastIndex is size - 1, so for five images only index 4 opens the next screen.
        if (index == CollectionsKt.getLastIndex(this.activity.selectedImages)) {
            // DialogHelper keeps a static activity and a lazily created shared instance; the
            // activity is set before the instance is used.
            DialogHelper.activity = this.activity.getActivity();
            DialogHelper helper = DialogHelper.instance;
            if (helper == null) {
                helper = new DialogHelper(null);
                DialogHelper.instance = helper;
            }
            helper.dismiss();
            Intent intent = new Intent(this.activity.getActivity(), BatchPdfActivity.class);
            intent.putExtra("uri_list", this.imagePaths);
            ImageGalleryFragment fragment = this.activity;
            // The result comes back to this fragment under its requestCode.
            fragment.startActivityForResult(intent, fragment.requestCode);
        }

        return Unit.INSTANCE;
    }
}
