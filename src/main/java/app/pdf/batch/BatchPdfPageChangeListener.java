/*
 * Page-change callback for the batch PDF pager. Any change in scroll state hides the filter list,
 * and selecting a page rewrites the page indicator text.
 */
package app.pdf.batch;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.crop.adapter.CropImageAdapter;

import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

public final class BatchPdfPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final BatchPdfActivity activity;

    public BatchPdfPageChangeListener(BatchPdfActivity batchPdfActivity) {
        this.activity = batchPdfActivity;
    }

    @Override
    public void onPageScrolled(int i2, float f2, int i3) {
    }

    @Override
    public void onPageScrollStateChanged(int i2) {
        // Every state change, including settling to idle, hides the list with View.GONE (8).
        ViewGroup filterListView = this.activity.filterListView;
        if (filterListView != null) {
            filterListView.setVisibility(8);
        }
    }

    @Override
    public void onPageSelected(int i2) {
        TextView pageIndicator = this.activity.pageNoView;
        if (pageIndicator != null) {
            // Pager positions start at zero, so position 2 with a 5-item adapter shows "Page 3 of
            // 5". With no adapter the total reads 0.
            StringBuilder builder = new StringBuilder().append("Page ");
            builder.append(i2 + 1);
            builder.append(" of ");
            CropImageAdapter pageAdapter = this.activity.pageAdapter;
            builder.append(pageAdapter == null ? 0 : pageAdapter.getItemCount());
            pageIndicator.setText(builder.toString());
        }
    }
}
