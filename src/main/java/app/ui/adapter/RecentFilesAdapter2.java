/*
 * Shows recent files, held as PdfFile objects, in list or grid rows, mixed with native ad rows.
 * Each entry in items is a RecyclerItemAdapter that reports its own view type and binds itself,
 * and onCreateViewHolder picks the layout and holder kind from that type. Ad rows get an
 * AdViewHolder with a callback that records each loaded ad in adCache by position. File rows get a
 * DocumentOptionsViewHolder wired to the click and bookmark callbacks. RecentFileItem is the file
 * entry, and it fills one row from a PdfFile.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import app.color.format.AppUtils;
import app.translate.PdfFile;
import app.translate.RecyclerItemAdapter;
import app.ui.adapter2.AdViewHolder;
import app.ui.adapter2.DocumentClickListener;
import app.ui.adapter2.DocumentOptionsViewHolder;
import app.ui.adapter2.MoreOptionsClickListener;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecentFilesAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Handed to every DocumentOptionsViewHolder; ad rows do not receive it.
     */
    public Function2<? super PdfFile, ? super Integer, Unit> clickListener;
    public Function2<? super PdfFile, ? super Integer, Unit> bookmarkClickListener;
    public String nativeAdId;
    public ArrayList<RecyclerItemAdapter> items;
    /**
     * Keyed by the position the ad holder reports, so a second ad for the same position replaces
     * the first.
     */
    public final HashMap<Integer, Object> adCache;
    /**
     * nativeAdId is kept for ad holders created later. Null arguments throw NullPointerException
     * before any field is set.
     */
    public RecentFilesAdapter2(Function2<? super PdfFile, ? super Integer, Unit> clickListener, Function2<? super PdfFile, ? super Integer, Unit> bookmarkClickListener, String nativeAdId) {
        super();
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(bookmarkClickListener, "bookmarkClickListener");
        Intrinsics.checkNotNullParameter(nativeAdId, "nativeAdId");
        this.clickListener = clickListener;
        this.bookmarkClickListener = bookmarkClickListener;
        this.nativeAdId = nativeAdId;
        this.items = new ArrayList<>();
        this.adCache = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * A file entry whose viewType picks the row layout: 3 gives the list layout, and 4 or 5 the
     * grid layout.
     */
    public static final class RecentFileItem extends RecyclerItemAdapter {
        public int viewType;
        public PdfFile file;
        public RecentFileItem(PdfFile file, int viewType) {
            super();
            Intrinsics.checkNotNullParameter(file, "country");
            this.file = file;
            this.viewType = viewType;
        }

        @Override
        public int getItemCount() {
            return this.viewType;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // The cast holds because onCreateViewHolder builds a DocumentOptionsViewHolder for
            // every type except 2, so a RecentFileItem must not carry type 2.
            DocumentOptionsViewHolder viewHolder = (DocumentOptionsViewHolder) holder;
            PdfFile data = this.file;
            Intrinsics.checkNotNullParameter(data, "data");
            ((TextView)viewHolder.rootView.findViewById(R.id.tvName)).setText(data.name);
            TextView textview = (TextView)viewHolder.rootView.findViewById(R.id.tvDate);
            Context context = viewHolder.rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            // Date and size text come from AppUtils, using the row's context.
            textview.setText(AppUtils.formatDate(context, data.date, true));
            TextView tvSize = (TextView)viewHolder.rootView.findViewById(R.id.tvSize);
            Context context1 = viewHolder.rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context1, "view.context");
            tvSize.setText(AppUtils.formatSize(context1, data.size));
            ((ImageView)viewHolder.rootView.findViewById(R.id.ivBookmark)).setVisibility(8);
            ((ImageView)viewHolder.rootView.findViewById(R.id.ivMenu)).setOnClickListener(new MoreOptionsClickListener(viewHolder, data, position));
            ((ConstraintLayout)viewHolder.rootView.findViewById(R.id.item)).setOnClickListener(new DocumentClickListener(viewHolder, data, position));

        }

    }

    @Override
    public int getItemViewType(int viewType) {
        return this.items.get(viewType).getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        ((RecyclerItemAdapter)obj).bindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            String nativeAdId = this.nativeAdId;
            // Stores each loaded ad object under its position
            final class AdCacheCallback extends Lambda implements Function2 {

                @Override
                public Object invoke(Object o, Object o2) {
                    int adPosition = ((Number)o).intValue();
                    Intrinsics.checkNotNullParameter(o2, "adObject");
                    // Writes into the enclosing adapter's adCache.
                    adCache.put(adPosition, o2);
                    return Unit.INSTANCE;
                }

                public AdCacheCallback() {
                    super(2);
                }
            }
            return new AdViewHolder(view, nativeAdId, "", new AdCacheCallback());
        } else if (viewType == 3) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_list, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "view");
            Function2<? super PdfFile, ? super Integer, Unit> clickListener = this.clickListener;
            Function2<? super PdfFile, ? super Integer, Unit> bookmarkClickListener = this.bookmarkClickListener;
            return new DocumentOptionsViewHolder(inflate, clickListener, bookmarkClickListener);
        } else if (viewType == 4) {
            View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_list_grid, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate2, "view");
            Function2<? super PdfFile, ? super Integer, Unit> clickListener2 = this.clickListener;
            Function2<? super PdfFile, ? super Integer, Unit> bookmarkClickListener2 = this.bookmarkClickListener;
            return new DocumentOptionsViewHolder(inflate2, clickListener2, bookmarkClickListener2);
        } else if (viewType == 5) {
            View inflate3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_list_grid, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate3, "view");
            Function2<? super PdfFile, ? super Integer, Unit> clickListener3 = this.clickListener;
            Function2<? super PdfFile, ? super Integer, Unit> bookmarkClickListener3 = this.bookmarkClickListener;
            return new DocumentOptionsViewHolder(inflate3, clickListener3, bookmarkClickListener3);
        } else {
            View inflate4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_list, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate4, "view");
            Function2<? super PdfFile, ? super Integer, Unit> clickListener4 = this.clickListener;
            Function2<? super PdfFile, ? super Integer, Unit> bookmarkClickListener4 = this.bookmarkClickListener;
            return new DocumentOptionsViewHolder(inflate4, clickListener4, bookmarkClickListener4);
        }
    }

}
