/*
 * Takes a bitmap that Glide has decoded for a gallery image and saves it as a JPEG in the
 * activity's cache directory. The new file's path is recorded on the image. FilteredImageTarget
 * starts this load only when the image has no cached copy yet.
 */
package app.pdf.batch;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage;

import app.color.format.AppUtils;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileOutputStream;

import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

public final class CacheImageTarget extends CustomTarget {
    public final BatchPdfActivity activity;
    public final GallaryImage image;

    public CacheImageTarget(BatchPdfActivity activity, GallaryImage image) {
        super();
        this.activity = activity;
        this.image = image;
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        try {
            Bitmap resource = (Bitmap) obj;

            File file = new File(activity.getCacheDir(), AppUtils.generateFileName(this.activity));
            // The path is set on the image before any bytes are written, so if opening or
            // compressing fails, the image still points at this file.
            image.setCacheImagePath(file.getAbsolutePath());
            FileOutputStream outputStream = new FileOutputStream(file);
            outputStream.flush();
            resource.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }

    /**
     * Rethrows any Throwable, including checked ones, without wrapping it. The generic cast is
     * unchecked, so the original exception reaches the caller unchanged, and the RuntimeException
     * return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
