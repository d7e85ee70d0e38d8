/*
 * Item decoration that pads every side of each item by one spacing value, read in pixels from a
 * dimension resource. A dimension that resolves to 8 px gives each item an 8 px margin on all
 * sides, so neighbouring items sit 16 px apart.
 */
package app.ads;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public SpacingItemDecoration(Context context, int i) {
        this.spacing = context.getResources().getDimensionPixelSize(i);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        rect.set(0, 0, 0, 0);
        int i = this.spacing;
        rect.set(i, i, i, i);
    }
}
