package app.pdf.batch;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage;

import app.crop.adapter.FilterAdapter;

import h.m_2;
import h.r.a.l_2;
import h.r.b.h_2;
import h.r.b.i_2;

import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

/**
 * Follow-up to BatchPdfSaveTask. It clears the image's processing flag and asks the page adapter
 * to refresh the page at the saved position.
 */
public final class BatchImageDoneAction extends i_2 implements l_2 {
    public final GallaryImage image;
    public final BatchPdfActivity activity;
    public final int position;

    @Override
    public Object i(Object obj) {
        BatchPdfActivity batchPdfActivity = (BatchPdfActivity) obj;
        h_2.f(batchPdfActivity, "it");
        this.image.setProcessingImage(false);
        RecyclerView.e_2 pageAdapter = this.activity.pageAdapter;
        if (pageAdapter != null) {
            // The position must still match this image's page, or another page is refreshed.
            pageAdapter.h(this.position);
        }
        FilterAdapter filterAdapter = this.activity.filterAdapter;
        return m_2.a;
    }

    public BatchImageDoneAction(GallaryImage galleryImage, BatchPdfActivity batchPdfActivity, int i2) {
        super(1);
        this.image = galleryImage;
        this.activity = batchPdfActivity;
        this.position = i2;
    }
}
