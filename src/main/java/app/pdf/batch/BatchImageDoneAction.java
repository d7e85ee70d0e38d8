/*
 * Main-thread completion step that runs after a page image has been written. It clears the image's
 * processing flag and asks the page adapter to rebind only the row at the stored position, so that
 * row drops its busy state.
 */
package app.pdf.batch;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage;

import app.crop.adapter.FilterAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

public final class BatchImageDoneAction extends Lambda implements Function1 {
    public final GallaryImage image;
    public final BatchPdfActivity activity;
    public final int position;

    @Override
    public Object invoke(Object obj) {
        BatchPdfActivity batchPdfActivity = (BatchPdfActivity) obj;
        Intrinsics.checkNotNullParameter(batchPdfActivity, "it");
        // The flag is cleared before the rebind so the refreshed row reads the finished state.
        this.image.setProcessingImage(false);
        RecyclerView.Adapter pageAdapter = this.activity.pageAdapter;
        if (pageAdapter != null) {
            pageAdapter.notifyItemChanged(this.position);
        }
        FilterAdapter filterAdapter = this.activity.filterAdapter;
        return Unit.INSTANCE;
    }

    /**
     * The position must be the image's row in pageAdapter, or a different row is redrawn.
     */
    public BatchImageDoneAction(GallaryImage galleryImage, BatchPdfActivity batchPdfActivity, int i2) {
        super(1);
        this.image = galleryImage;
        this.activity = batchPdfActivity;
        this.position = i2;
    }
}
