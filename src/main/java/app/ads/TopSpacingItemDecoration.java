/*
 * Item decoration that gives every item left, right and bottom spacing but top spacing only at
 * adapter position 0. A vertical list therefore gets gaps of one spacing between items, and the
 * same gap above the first item.
 */
package app.ads;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TopSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public TopSpacingItemDecoration(int i) {
        this.spacing = i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        int i = this.spacing;
        rect.left = i;
        rect.right = i;
        rect.bottom = i;
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
        // A view with no holder, or a holder without an adapter position, yields -1 and gets no
        // top spacing.
        int position = holder != null ? holder.getAdapterPosition() : -1;
        if (position == 0) {
            rect.top = this.spacing;
        } else {
            rect.top = 0;
        }
    }
}
