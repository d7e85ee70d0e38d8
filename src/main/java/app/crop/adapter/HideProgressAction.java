package app.crop.adapter;

import android.view.View;

import h.m_2;

/**
 * One-argument callback that hides the holder's spinner. The argument is ignored.
 */
public final class HideProgressAction extends h.r.b.i_2 implements h.r.a.l_2 {
    public final FilterAdapter.FilterViewHolder viewHolder;

    public HideProgressAction(FilterAdapter.FilterViewHolder filterViewHolder) {
        super(1);
        this.viewHolder = filterViewHolder;
    }

    @Override
    public Object i(Object receiver) {
        this.viewHolder.filterProgress.setVisibility(View.GONE);
        return m_2.a;
    }
}
