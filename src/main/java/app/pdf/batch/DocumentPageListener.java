/*
 * Keeps the translation screen's page label in step with the pager. On each page selection it
 * writes "Page n of total", using the adapter's item count as the total; the scroll callbacks are
 * left empty.
 */
package app.pdf.batch;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.crop.adapter.GalleryAdapter;

import me.pqpo.smartcropperlib.view.activity.DocumentTranslationActivity;

public final class DocumentPageListener extends ViewPager2.OnPageChangeCallback {
    public final DocumentTranslationActivity activity;

    public DocumentPageListener(DocumentTranslationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        TextView pageView = this.activity.pageNoView;
        // Nothing is written until the label view exists.
        if (pageView != null) {
            // position is zero-based, so position 2 in a 7-item adapter shows "Page 3 of 7"; with
            // no adapter the total is 0.
            StringBuilder text = (new StringBuilder()).append("Page ")
                    .append(position + 1)
                    .append(" of ");
            GalleryAdapter adapter = this.activity.pageAdapter;
            pageView.setText(text.append(adapter == null ? 0 : adapter.getItemCount()).toString());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

}
