/*
 * Hides one filter row's progress bar when invoked, as a Kotlin one-argument function. The
 * argument passed to invoke is ignored, and Unit is returned.
 */
package app.crop.adapter;

import android.view.View;

import kotlin.Unit;

public final class HideProgressAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final FilterAdapter.FilterViewHolder viewHolder;

    public HideProgressAction(FilterAdapter.FilterViewHolder filterViewHolder) {
        super(1);
        this.viewHolder = filterViewHolder;
    }

    @Override
    public Object invoke(Object receiver) {
        this.viewHolder.filterProgress.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
