/*
 * Lists recent PDF files in a RecyclerView, mixing file rows with native ad slots, where each
 * entry in items decides its own view type and binding. getItemViewType uses the item's
 * getItemCount value as the type; onCreateViewHolder maps 2 to an ad layout backed by
 * AdViewHolder, 4 and 5 to the grid file layout, and 3 or any other value to the list file layout,
 * each file layout using an OptionsViewHolder. onBindViewHolder passes the holder back to the
 * item, so a RecentFileItem must carry a type other than 2 or its cast fails. Ad holders report
 * loaded ads through a callback that stores them in adMap, which all ad holders of one adapter
 * share.
 */
package app.ui.adapter;

import android.content.Context;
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
import app.ui.adapter2.MoreOptionsItemListener;
import app.ui.adapter2.OptionsClickListener;
import app.ui.adapter2.OptionsViewHolder;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class RecentFilesAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled only by the callback each ad holder receives; keys arrive from the holder as a
     * Number, and a later ad under the same key replaces the earlier one.
     */
    public final HashMap<Integer, Object> adMap;

    /**
     * Public list whose order is the display order; the adapter creates it empty and nothing in
     * this class adds to it.
     */
    public ArrayList<RecyclerItemAdapter> items;
    public Function2<? super PdfFile, ? super Integer, Unit> clickListener;
    public Function2<? super PdfFile, ? super Integer, Unit> moreOptionsClickListener;
    /**
     * Ad unit id handed unchanged to every AdViewHolder this adapter creates.
     */
    public String nativeAdId;

 

    public RecentFilesAdapter3(Function2<? super PdfFile, ? super Integer, Unit> clickListener, Function2<? super PdfFile, ? super Integer, Unit> moreOptionsClickListener, String nativeAdId) {
        super();
        // These checks throw at construction, so a null listener or ad id fails here rather than
        // at the first click or ad load.
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(moreOptionsClickListener, "moreOptionsClickListener");
        Intrinsics.checkNotNullParameter(nativeAdId, "nativeAdId");
        this.clickListener = clickListener;
        this.moreOptionsClickListener = moreOptionsClickListener;
        this.nativeAdId = nativeAdId;
        this.items = new ArrayList<>();
        this.adMap = new HashMap<>();
    }

    
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        RecyclerItemAdapter item = this.items.get(position);
        // The item's getItemCount returns a view-type code; for RecentFileItem it is the viewType
        // given to its constructor, so an item built with 4 becomes a grid cell.
        return (item.getItemCount());
    }

    @Override
    
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RecyclerItemAdapter item = this.items.get(position);
        item.bindViewHolder(holder, position);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Type 2 is the ad slot; the anonymous Function2 closes over this adapter, so every ad
        // holder writes into the same adMap.
        if (viewType == 2) {
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            String unitId = nativeAdId;
            String value = "";
            Function2 function = new Function2() {
                public Object invoke(Object key, Object adObject) {
                    // The key arrives untyped; casting through Number accepts any boxed numeric
                    // type and truncates it to an int.
                    int intKey = ((Number) key).intValue();
                    Intrinsics.checkNotNullParameter(adObject, "adObject");
                    // Keeps each loaded ad object under its position
                    adMap.put(intKey, adObject);
                    return Unit.INSTANCE;
                }
            };
            return (RecyclerView.ViewHolder) (new AdViewHolder(view, unitId, value, function));
        } else if (viewType == 3) {
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_list, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new OptionsViewHolder(view, clickListener, moreOptionsClickListener);
        } else if (viewType == 4) {
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_list_grid, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new OptionsViewHolder(view, clickListener, moreOptionsClickListener);
        } else if (viewType == 5) {
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_list_grid, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new OptionsViewHolder(view, clickListener, moreOptionsClickListener);
        } else {
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_list, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new OptionsViewHolder(view, clickListener, moreOptionsClickListener);
        }
    }


    /**
     * Binds one PdfFile into a list or grid row; viewType is stored unchanged and returned as the
     * view type, so whoever constructs the item picks the layout.
     */
    public static final class RecentFileItem extends RecyclerItemAdapter {

        public int viewType;

        public PdfFile item;

        public RecentFileItem(PdfFile country, int viewType) {
            Intrinsics.checkNotNullParameter(country, "country");
            this.item = country;
            this.viewType = viewType;
        }

        @Override
        public int getItemCount() {
            return viewType;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holderr, int position) {
            Intrinsics.checkNotNullParameter(holderr, "holder");
            // This cast holds whenever viewType is not 2, since every other type produces an
            // OptionsViewHolder.
            OptionsViewHolder holder = (OptionsViewHolder) holderr;
            Intrinsics.checkNotNullParameter(item, "data");
            TextView tvName = holder.rootView.findViewById(R.id.tvName);
            tvName.setText(item.name);
            TextView tvDate = holder.rootView.findViewById(R.id.tvDate);
            // Date and size formatting is delegated to AppUtils, which takes the row view's
            // context.
            Context context = holder.rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            tvDate.setText(AppUtils.formatDate(context, item.date, true));
            TextView tvSize = holder.rootView.findViewById(R.id.tvSize);
            Context context1 = holder.rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context1, "view.context");
            tvSize.setText(AppUtils.formatSize(context1, item.size));
            ImageView ivMenu = holder.rootView.findViewById(R.id.ivMenu);
            // The menu icon and the whole row get separate listeners, both built with this bind's
            // file and position, so a recycled view never reports the file it showed before.
            ivMenu.setOnClickListener(new MoreOptionsItemListener(holder, item, position));
            ConstraintLayout item1 = holder.rootView.findViewById(R.id.item);
            item1.setOnClickListener(new OptionsClickListener(holder, item, position));
        }
    }
}
