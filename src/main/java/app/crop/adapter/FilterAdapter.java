/*
 * Lists photo filters as preview thumbnails of one image and tracks the selected filter by name.
 * Each bind loads thumbnailUrl through Glide at 100 by 150 pixels and applies the row's filter via
 * FilterTransformation, except at position 0. The transformation's callback goes through
 * showThumbnail and HideProgressAction to hide the row's spinner on the main thread. A tap stores
 * the filter's name, redraws all rows so only matching names get the highlight, then reports the
 * filter and its position to onFilterSelected.
 */
package app.crop.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import com.bumptech.glide.Glide;

import com.zomato.photofilters.imageprocessors.Filter;

import filter.transform.FilterTransformation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;


public final class FilterAdapter extends RecyclerView.Adapter {
    /**
     * Every row loads this same source, so changing it only takes effect when rows are bound
     * again.
     */
    public String thumbnailUrl;
    public Function2<? super Filter, ? super Integer, Unit> onFilterSelected;
    public final ArrayList<Filter> filters = new ArrayList();
    /**
     * Name of the chosen filter. Rows compare filter.name against it, so two filters sharing a
     * name would both be highlighted.
     */
    public String selectedFilter = "";

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is only reused for its own position.
        return position;
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        Object obj = this.filters.get(position);
        final Filter filter = (Filter) obj;
        // The spinner is shown and the old bitmap cleared first, so a rebound holder does not show
        // a stale thumbnail while the filtered one is computed.
        filterViewHolder.filterProgress.setVisibility(View.VISIBLE);
        filterViewHolder.filterThumb.setImageResource(0);
        // Position 0 has no transformation, so nothing would call showThumbnail for it; its
        // spinner is hidden here directly.
        if (position == 0) {
            // The first entry shows the image without a filter
            filterViewHolder.filterProgress.setVisibility(View.GONE);
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) Glide.with(filterViewHolder.itemView.getContext()).asBitmap().load(this.thumbnailUrl).apply(new com.bumptech.glide.request.RequestOptions().override(100, 150)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).skipMemoryCache(true)).into(filterViewHolder.filterThumb);
        } else {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) Glide.with(filterViewHolder.itemView.getContext()).asBitmap().load(this.thumbnailUrl).apply(new com.bumptech.glide.request.RequestOptions().override(100, 150)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).skipMemoryCache(true)).transform(new FilterTransformation(filter, bitmap -> showThumbnail(filterViewHolder, bitmap)))).into(filterViewHolder.filterThumb);
        }
        filterViewHolder.filterName.setText(filter.name);
        // areEqual is null-safe, so a filter with a null name only matches a null selection.
        if (kotlin.jvm.internal.Intrinsics.areEqual(filter.name, this.selectedFilter)) {
            ImageView imageView = filterViewHolder.filterThumb;
            Context context = imageView.getContext();
            imageView.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_stroke_rounded_grey900_0sdp));
            // Selected rows get the dark rounded stroke and a fixed text color given as a raw ARGB
            // int; other rows get the grey stroke and grey_700 text.
            filterViewHolder.filterName.setTextColor(-65536);
        } else {
            ImageView imageView = filterViewHolder.filterThumb;
            Context context = imageView.getContext();
            imageView.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.rounded_stroke_grey_0sdp));
            filterViewHolder.filterName.setTextColor(androidx.core.content.ContextCompat.getColor(filterViewHolder.filterThumb.getContext(), R.color.grey_700));
        }
        // The lambda captures this bind's position, which is what onFilterSelected later receives.
        filterViewHolder.itemView.setOnClickListener(view -> onFilterClick(this, filter, position, view));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_filter, viewGroup, false);
        return new FilterViewHolder(inflate);
    }

    public FilterAdapter(Function2<? super Filter, ? super Integer, Unit> filterSelectListener) {
        this.onFilterSelected = filterSelectListener;
    }

    /**
     * The selection is stored and every row is marked for redraw before the callback runs, so the
     * new highlight is already requested when the listener reacts.
     */
    public static void onFilterClick(FilterAdapter filterAdapter, Filter filterChain, int position, View view) {
        String name = filterChain.name;
        filterAdapter.selectedFilter = name;
        filterAdapter.notifyDataSetChanged();
        filterAdapter.onFilterSelected.invoke(filterChain, Integer.valueOf(position));
    }

    /**
     * Invoked from FilterTransformation's callback, which can run on a Glide worker thread.
     * Android views may only be changed on the main thread, hence the looper check below; the
     * bitmap itself reaches filterThumb through Glide, not through this method.
     */
    public static void showThumbnail(FilterViewHolder filterViewHolder, Bitmap bitmap) {
        Context context = filterViewHolder.itemView.getContext();
        HideProgressAction hideProgressAction = new HideProgressAction(filterViewHolder);
        // Hide the progress bar on the main thread
        if (Looper.getMainLooper() == Looper.myLooper()) {
            hideProgressAction.invoke(context);
        } else {
            new android.os.Handler(Looper.getMainLooper()).post(() -> hideProgressAction.invoke(context));
        }
    }

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public final TextView filterName;
        public final ImageView filterThumb;
        public final ProgressBar filterProgress;

        public FilterViewHolder(View itemView) {
            super(itemView);
            this.filterName = (TextView) itemView.findViewById(R.id.tvFilterName);
            this.filterThumb = (ImageView) itemView.findViewById(R.id.ivFilter);
            this.filterProgress = (ProgressBar) itemView.findViewById(R.id.progressBar);
        }
    }
}
