/*
 * Item decoration that pins a section header over the top of a RecyclerView. On each draw it takes
 * the first visible child and asks the callbacks which header covers that child's adapter
 * position. It then inflates and binds a fresh header view, measures it to the list width and
 * draws it at the top. When the next header row reaches the pinned header, the pinned one is drawn
 * shifted up, so the incoming row pushes it off.
 */
package app.ads;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class StickyHeaderItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Height of the most recently measured header, overwritten on every draw.
     */
    public int headerHeight;
    public final StickyHeaderCallbacks mListener;

    /**
     * The callbacks supply the data: which positions are headers, which header owns an item, the
     * header's layout and how to fill it.
     */
    public interface StickyHeaderCallbacks {
        void bindHeader(View view, int i);

        int getHeaderLayoutId(int i);

        int getHeaderPositionForItem(int i);

        boolean isHeaderPosition(int i);
    }

    public StickyHeaderItemDecoration(StickyHeaderCallbacks stickyHeaderCallbacks) {
        Intrinsics.checkNotNullParameter(stickyHeaderCallbacks, "mListener");
        this.mListener = stickyHeaderCallbacks;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(canvas, "c");
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Nothing is drawn when the list has no children or the first child has no adapter
        // position (-1).
        View childAt = recyclerView.getChildAt(0);
        if (childAt != null) {
            int position = recyclerView.getChildAdapterPosition(childAt);
            if (position != -1) {
                int headerPositionForItem = this.mListener.getHeaderPositionForItem(position);
                int headerLayoutId = this.mListener.getHeaderLayoutId(headerPositionForItem);
                // A new header view is inflated, unattached, on every draw, so bindHeader has to
                // set its full content each time.
                View view = LayoutInflater.from(recyclerView.getContext()).inflate(headerLayoutId, (ViewGroup) recyclerView, false);
                this.mListener.bindHeader(view, headerPositionForItem);
                Intrinsics.checkNotNullExpressionValue(view, "header");
                // Width is fixed to the list width (1073741824 is MeasureSpec.EXACTLY) and height
                // is unconstrained (0 is UNSPECIFIED). getChildMeasureSpec then adjusts both for
                // the list padding and the header's own layout params.
                int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(), 1073741824);
                int makeMeasureSpec2 = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(), 0);
                int paddingLeft = recyclerView.getPaddingLeft();
                int paddingRight = recyclerView.getPaddingRight();
                int childMeasureSpec = ViewGroup.getChildMeasureSpec(makeMeasureSpec, paddingRight + paddingLeft, view.getLayoutParams().width);
                int paddingTop = recyclerView.getPaddingTop();
                int paddingBottom = recyclerView.getPaddingBottom();
                view.measure(childMeasureSpec, ViewGroup.getChildMeasureSpec(makeMeasureSpec2, paddingBottom + paddingTop, view.getLayoutParams().height));
                int measuredWidth = view.getMeasuredWidth();
                this.headerHeight = view.getMeasuredHeight();
                // The header is laid out at the origin, and its bottom is the line a following
                // header row must cross before it starts pushing.
                view.layout(0, 0, measuredWidth, this.headerHeight);
                int bottom = view.getBottom();
                int childCount = recyclerView.getChildCount();
                int i = 0;
                View view2;
                // find the child that touches the bottom edge of the pinned header
                while (true) {
                    if (i >= childCount) {
                        view2 = null;
                        break;
                    }
                    int i2 = i + 1;
                    view2 = recyclerView.getChildAt(i);
                    // A header row whose child index differs from headerPositionForItem gets
                    // headerHeight minus its own height as offset, so it is compared at the pinned
                    // header's size. A 60 px pinned header over a 40 px row gives +20.
                    int offset = (headerPositionForItem != i && this.mListener.isHeaderPosition(recyclerView.getChildAdapterPosition(view2))) ? this.headerHeight - view2.getHeight() : 0;
                    // The loop stops at the first child that starts at or above the header's
                    // bottom edge and whose bottom, offset if the child starts below 0, lies past
                    // that edge.
                    if ((view2.getTop() > 0 ? view2.getBottom() + offset : view2.getBottom()) > bottom && view2.getTop() <= bottom) {
                        break;
                    }
                    i = i2;
                }
                // If that row is an ordinary item, or no row was found, the header is drawn at the
                // top with no shift.
                if (view2 == null || !this.mListener.isHeaderPosition(recyclerView.getChildAdapterPosition(view2))) {
                    canvas.save();
                    canvas.translate(0.0f, 0.0f);
                    view.draw(canvas);
                    canvas.restore();
                    return;
                }
                canvas.save();
                // Otherwise the header is moved up by as much as the next header row has entered
                // it. A next header whose top is at 30 under a 60 px pinned header draws the
                // pinned header at -30, half off screen.
                canvas.translate(0.0f, ((float) view2.getTop()) - ((float) view.getHeight()));
                view.draw(canvas);
                canvas.restore();
            }
        }
    }
}
