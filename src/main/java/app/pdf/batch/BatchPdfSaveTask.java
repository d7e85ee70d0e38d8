/*
 * Background job that writes an edited page bitmap to disk twice and then hands completion to the
 * main thread. It runs in an Anko doAsync context. If the image has no permanent path it first
 * gets one under the app files directory, and the bitmap is written there as JPEG at quality 80. A
 * second copy goes to a newly named file in the cache directory, and that path is recorded on the
 * image. BatchImageDoneAction is posted afterward, including after a caught exception.
 */
package app.pdf.batch;

import android.graphics.Bitmap;

import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage;

import app.ads.MimeConstants;
import app.color.format.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.FileOutputStream;

import org.jetbrains.anko.AnkoAsyncContext;

import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

public final class BatchPdfSaveTask extends Lambda implements Function1 {
    public final GallaryImage image;
    public final BatchPdfActivity activity;
    public final Bitmap bitmap;
    public final int position;

    @Override
    public Object invoke(Object obj) {
        AnkoAsyncContext asyncContext = (AnkoAsyncContext) obj;
        Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
        try {
            // An existing edited path is reused, so later edits overwrite the same file instead of
            // creating a new one.
            if (this.image.getEditedPath() == null) {
                GallaryImage galleryImage = this.image;
                String absolutePath = this.activity.getFilesDir().getAbsolutePath();
                String pdfMimeType = MimeConstants.pdfMimeType;
                galleryImage.setEditedPath(absolutePath + "/images/" + AppUtils.generateFileName(this.activity));
            }
            // Parent folders are created first so the stream can open on the first save, when the
            // images folder may not exist yet.
            File editedParent = new File(this.image.getEditedPath()).getParentFile();
            if (editedParent != null) editedParent.mkdirs();
            FileOutputStream fileOutputStream = new FileOutputStream(this.image.getEditedPath());
            fileOutputStream.flush();
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            // The cache copy gets a freshly generated name on each call, and the image's cache
            // path is set to it before the write starts.
            File file = new File(this.activity.getCacheDir(), AppUtils.generateFileName(this.activity));
            this.image.setCacheImagePath(file.getAbsolutePath());
            FileOutputStream cacheOutputStream = new FileOutputStream(file);
            cacheOutputStream.flush();
            this.bitmap.compress(Bitmap.CompressFormat.JPEG, 80, cacheOutputStream);
            cacheOutputStream.flush();
            cacheOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The processing flag is cleared on the main thread whether or not the writes succeeded.
        org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new BatchImageDoneAction(this.image, this.activity, this.position));
        return Unit.INSTANCE;
    }

    public BatchPdfSaveTask(GallaryImage galleryImage, BatchPdfActivity batchPdfActivity, Bitmap bitmap2, int i2) {
        super(1);
        this.image = galleryImage;
        this.activity = batchPdfActivity;
        this.bitmap = bitmap2;
        this.position = i2;
    }
}
