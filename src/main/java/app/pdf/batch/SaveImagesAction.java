/*
 * Background import job. For each picked image in order, it loads a bitmap with Glide, writes it
 * to the app's images folder as a resized JPEG and records the path. It then posts a
 * BatchPdfLauncher step to the main thread with the current index. Each load blocks the worker
 * thread, so images are processed one at a time. The savedPaths list is shared with those
 * main-thread steps, and they receive it after every image. Errors outside the inner write block
 * end the loop and are rethrown unchanged.
 */
package app.pdf.batch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.MimeConstants;
import app.color.format.AppUtils;
import imagepicker.model.ImageItem;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestFutureTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.jetbrains.anko.AnkoAsyncContext;

public final class SaveImagesAction extends Lambda implements Function1 {
    public final ImageGalleryFragment fragment;
    /**
     * Grows by one path per successful write, so its size can trail the index when a load returns
     * null or a write fails.
     */
    public final ArrayList<String> savedPaths;
    public final TextView descriptionView;
    public final ProgressBar progressBar;

    @Override
    public Object invoke(Object obj) {
        try {
            AnkoAsyncContext asyncContext = (AnkoAsyncContext) obj;
            Intrinsics.checkNotNullParameter(asyncContext, "$this$doAsync");
            int index = 0;
            for (Object next : this.fragment.selectedImages) {
                int nextIndex = index + 1;
                String str = null;
                // Guards the counter: past Integer.MAX_VALUE items it would wrap negative.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // The load uses no disk or memory caching and fits the image to center. RGB_565
                // uses 2 bytes per pixel instead of 4, which halves the decoded memory. submit
                // returns a future.
                FutureTarget<Bitmap> futureTarget = ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this.fragment.requireActivity()).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).load(((ImageItem) next).path).fitCenter()).format(DecodeFormat.PREFER_RGB_565)).submit();
                Intrinsics.checkNotNullExpressionValue(futureTarget, "with(requireActivity())\n\u2026                .submit()");
                // get blocks this background thread until the bitmap loads, and it throws if
                // loading fails, which ends the whole loop.
                Bitmap bitmap = (Bitmap) ((RequestFutureTarget) futureTarget).get();
                if (bitmap != null) {
                    Activity activity = this.fragment.getActivity();
                    File file = activity != null ? activity.getFilesDir() : null;
                    String pdfMimeType = MimeConstants.pdfMimeType;
                    // The folder is the files directory plus "/images/". mkdir creates only that
                    // last level.
                    File imagesDir = new File(Intrinsics.stringPlus(file == null ? null : file.getAbsolutePath(), "/images/"));
                    if (!imagesDir.exists()) {
                        imagesDir.mkdir();
                    }
                    FragmentActivity fragmentActivity = this.fragment.getActivity();
                    if (fragmentActivity != null) {
                        // The name is derived from the loop index through AppUtils.imageFileName.
                        // With no activity it stays null.
                        str = AppUtils.imageFileName(fragmentActivity, index);
                    }
                    File imageFile = new File(imagesDir, str);
                    // Page names are unique, so a file already at this name is only a leftover,
                    // and it is replaced.
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    imageFile.createNewFile();
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                        // Each bitmap passes through AppUtils.resizeBitmap with 1000 and 1400,
                        // then is compressed as JPEG at quality 70.
                        AppUtils.resizeBitmap(bitmap, 1000, 1400).compress(Bitmap.CompressFormat.JPEG, 70, fileOutputStream);
                        fileOutputStream.flush();
                        fileOutputStream.close();
                        // Reached only after the stream closes, so every recorded path points to a
                        // complete file.
                        this.savedPaths.add(imageFile.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Posted for every image, whether saved or not, so progress advances once per
                // pick.
                org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new BatchPdfLauncher(this.descriptionView, index, this.fragment, this.progressBar, this.savedPaths));
                index = nextIndex;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw rethrow(thrown);
        }
    }

    public SaveImagesAction(ImageGalleryFragment imageGalleryFragment, ArrayList<String> arrayList, TextView textView, ProgressBar progressBar) {
        super(1);
        this.fragment = imageGalleryFragment;
        this.savedPaths = arrayList;
        this.descriptionView = textView;
        this.progressBar = progressBar;
    }

    // Lets checked exceptions pass through unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is not checked at run time, so the original object is thrown as is. The method
        // never returns, and its return type only lets the caller write throw.
        throw (T) thrown;
    }
}
