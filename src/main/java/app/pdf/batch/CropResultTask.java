/*
 * Ends the crop screen. It hides the progress bar, returns RESULT_OK with the cropped file's
 * absolute path under the "uri" extra, and finishes the activity. The callback's single argument
 * is not used.
 */
package app.pdf.batch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import me.pqpo.smartcropperlib.view.activity.CropActivity;

public final class CropResultTask extends Lambda implements Function1 {
    public final CropActivity activity;
    public final File outputFile;

    public CropResultTask(CropActivity activity, File sharedPhotoFile) {
        super(1);
        this.activity = activity;
        this.outputFile = sharedPhotoFile;
    }

    @Override
    public Object invoke(Object o) {
        try {
            ProgressBar progressBar = this.activity.progressBar;
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            Activity resultActivity = this.activity;
            Intent intent = resultActivity.getIntent();
            // -1 is Activity.RESULT_OK. The extra is added to the intent that started this
            // activity, so the caller gets its own extras back plus "uri".
            resultActivity.setResult(-1, intent.putExtra("uri", this.outputFile.getAbsolutePath()));
            this.activity.finish();
        } catch (Exception ignored) {
            // failures while returning the result are ignored
        }

        return Unit.INSTANCE;
    }
}
