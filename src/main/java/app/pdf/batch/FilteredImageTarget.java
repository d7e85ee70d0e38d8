/*
 * Receives the filtered bitmap for one gallery page and saves it as that page's edited JPEG under
 * files/images, reusing an existing edited path when there is one. If the page has no cached copy
 * yet, it starts a second Glide load of the original at 1000×1400 into CacheImageTarget.
 * Afterwards it clears the image's processing flag and refreshes that page in the adapter.
 */
package app.pdf.batch;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Executors;

import app.ads.MimeConstants;
import app.color.format.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;

import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

public final class FilteredImageTarget extends CustomTarget {
    public final GallaryImage image;
    public final BatchPdfActivity activity;
    public final int position;

    public FilteredImageTarget(GallaryImage image, BatchPdfActivity activity, int position) {
        super();
        this.image = image;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap filteredBitMap = (Bitmap) obj;

        try {
            File file;
            // The first edit gets a newly generated name; later edits overwrite the same file, so
            // the edited path stays stable across filter changes.
            if (image.getEditedPath() == null) {
                String absolutePath = activity.getFilesDir().getAbsolutePath();
                String mimeType = MimeConstants.pdfMimeType;
                String dirPath = Intrinsics.stringPlus(absolutePath, "/images/");
                file = new File(dirPath, AppUtils.generateFileName(this.activity));
                image.setEditedPath(file.getAbsolutePath());
            } else {
                file = new File(image.getEditedPath());
            }
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream f = new FileOutputStream(file);
            filteredBitMap.compress(Bitmap.CompressFormat.JPEG, 70, f);
            f.flush();
            f.close();
            // CacheImageTarget sets the cache path, so later filter runs on the same image skip
            // this load.
            if (image.getCacheImagePath() == null) {
                com.bumptech.glide.RequestBuilder request = ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(activity).asBitmap().diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true))
                        .load(image.getOrigionalPath()).apply(new com.bumptech.glide.request.RequestOptions().override(1000, 1400));
                request.into(new CacheImageTarget(activity, image));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        image.setProcessingImage(false);
        RecyclerView.Adapter adapter = activity.pageAdapter;
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
