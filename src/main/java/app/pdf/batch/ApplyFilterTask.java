/*
 * Applies a photo filter to the image on the pager's current page and hands the result to a Glide
 * target. invoke runs inside an Anko async context. It picks the image at the pager position,
 * marks it as processing and records the filter name, then posts a scroll callback to the UI
 * thread. Next it builds a bitmap request that skips both Glide caches and runs
 * FilterTransformation on a bounded decode. The filtered bitmap is delivered to
 * FilteredImageTarget together with the image, the activity and the position.
 */
package app.pdf.batch;

import android.graphics.Bitmap;

import androidx.viewpager2.widget.ViewPager2;

import filter.transform.FilterTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.util.Executors;
import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

public final class ApplyFilterTask extends Lambda implements Function1 {
    public final BatchPdfActivity activity;
    public final com.zomato.photofilters.imageprocessors.Filter filter;

    public ApplyFilterTask(BatchPdfActivity activity, com.zomato.photofilters.imageprocessors.Filter filter) {
        super(1);
        this.activity = activity;
        this.filter = filter;
    }

    /**
     * Passed to the transformation as its listener; it does nothing with the bitmap it receives.
     */
    public static void discardBitmap(Bitmap bitmap) {}

    @Override
    public Object invoke(Object o) {
        AnkoAsyncContext context = (AnkoAsyncContext) o;
        ViewPager2 pager = this.activity.viewPager;
        // With no pager, position 0 is used, so the first image gets the filter.
        int pos = pager == null ? 0 : pager.getCurrentItem();
        ArrayList<GallaryImage> images = this.activity.galleryImages;
        // The list must already be set; checkNotNull throws if it is null.
        Intrinsics.checkNotNull(images);
        GallaryImage image = images.get(pos);

        image.setProcessingImage(true);
        image.setFilterName(filter.name);

        AsyncKt.uiThread(context, new ScrollToCurrentCallback(activity));

        // prefer the cached image, then the edited one, then the original
        String path = image.getCacheImagePath();
        // The first non-null path wins, so an image with a cache path never falls back to its
        // edited or original file.
        if (path == null) {
            path = image.getEditedPath();
            if (path == null) {
                path = image.getOrigionalPath();
            }
        }

        // Disk and memory caching are both off, so each call decodes the file again and filters
        // fresh pixels rather than a cached result.
        RequestBuilder builder = (RequestBuilder) ((RequestBuilder) Glide.with(activity.getApplicationContext())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .skipMemoryCache(true);
        // override(1000, 1400) becomes the outWidth and outHeight that FilterTransformation fits
        // the bitmap into before its sub-filters run.
        RequestBuilder request = (RequestBuilder) builder
                .load(path)
                .apply(new RequestOptions()
                        .override(1000, 1400))
                .transform(new FilterTransformation(filter,
                        (FilterTransformation.BitmapListener) (ApplyFilterTask::discardBitmap)));
        FilteredImageTarget target = new FilteredImageTarget(image, activity, pos);
        request.into(target);
        return Unit.INSTANCE;
    }

}
