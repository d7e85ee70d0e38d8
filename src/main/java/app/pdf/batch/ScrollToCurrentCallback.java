/*
 * Ignores its argument and asks the page adapter to rebind the item shown in the ViewPager2,
 * falling back to position 0 when there is no pager. Nothing happens while the adapter is null.
 */
package app.pdf.batch;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import me.pqpo.smartcropperlib.view.activity.BatchPdfActivity;

public final class ScrollToCurrentCallback extends Lambda implements Function1 {
    public final BatchPdfActivity activity;

    public ScrollToCurrentCallback(BatchPdfActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        RecyclerView.Adapter adapter = this.activity.pageAdapter;
        if (adapter != null) {
            ViewPager2 viewPager2 = this.activity.viewPager;
            adapter.notifyItemChanged(viewPager2 == null ? 0 : viewPager2.getCurrentItem());
        }
        return Unit.INSTANCE;
    }
}
