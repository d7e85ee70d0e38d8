/*
 * Shows PDF tools as a RecyclerView list with room for native ad slots, where each entry in items
 * decides its own view type and binding. setItems rebuilds items by wrapping each PdfToolModel in
 * a ToolItem and then notifies the view. getItemViewType takes the item's getItemCount value as
 * the type, onCreateViewHolder maps 2 to an AdViewHolder and anything else to a ToolViewHolder,
 * and onBindViewHolder hands the holder back to the item. Ad holders store loaded ads in adMap
 * through a callback shared within the adapter, and both listeners go unchanged to every tool
 * holder.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import app.translate.PdfToolModel;
import app.translate.RecyclerItemAdapter;
import app.ui.adapter2.AdViewHolder;
import app.ui.adapter2.ToolItemClickListener;
import app.ui.adapter2.ToolViewHolder;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class ToolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Written only by the ad holders' callback; setItems does not clear it, so its entries stay
     * across list rebuilds.
     */
    public final HashMap<Integer, Object> adMap;

    public ArrayList<RecyclerItemAdapter> items;
    public Function2<? super PdfToolModel, ? super Integer, Unit> clickListener;
    public Function2<? super PdfToolModel, ? super Integer, Unit> bookmarkClickListener;
    public String nativeAdId;

    /**
     * Replaces the whole list: it clears first and then wraps each model, so an empty argument
     * leaves no rows; it only ever adds ToolItem entries, all of type 1, so it never creates ad
     * slots.
     */
    public final void setItems(ArrayList<PdfToolModel> items) {
        this.items.clear();
        for (Object obj : items) {
            // A null element makes the ToolItem constructor's null check throw, and the catch
            // drops that element, so ten models with one null give nine rows.
            try {
                this.items.add(new ToolItem((PdfToolModel) obj));
            } catch (Exception e) {

            }
        }
        // Full-data notification because the list is rebuilt wholesale, so RecyclerView rebinds
        // every visible row.
        notifyDataSetChanged();
    }

    public ToolsAdapter(Function2<? super PdfToolModel, ? super Integer, Unit> clickListener, Function2<? super PdfToolModel, ? super Integer, Unit> bookmarkClickListener, String nativeAdId) {
        super();
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(bookmarkClickListener, "bookmarkClickListener");
        Intrinsics.checkNotNullParameter(nativeAdId, "nativeAdId");
        this.clickListener = clickListener;
        this.bookmarkClickListener = bookmarkClickListener;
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
        // ToolItem returns 1, so rows built by setItems always reach the ToolViewHolder branch.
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

        // Type 2 gives an ad slot whose callback closes over this adapter and fills its adMap.
        if (viewType == 2) {
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            String unitId = nativeAdId;
            String value = "";
            Function2 function = new Function2() {
                public Object invoke(Object key, Object adObject) {
                    int intKey = ((Number) key).intValue();
                    Intrinsics.checkNotNullParameter(adObject, "adObject");
                    // Keeps each loaded ad object under its position
                    adMap.put(intKey, adObject);
                    return Unit.INSTANCE;
                }
            };
            return (RecyclerView.ViewHolder) (new AdViewHolder(view, unitId, value, function));
        } else {
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pdf_tools_in_sheet, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new ToolViewHolder(view, clickListener, bookmarkClickListener);
        }
    }


    /**
     * Wraps one PdfToolModel with the fixed view type 1.
     */
    public static final class ToolItem extends RecyclerItemAdapter {

        public PdfToolModel item;

        public ToolItem(PdfToolModel country) {
            Intrinsics.checkNotNullParameter(country, "country");
            this.item = country;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            ToolViewHolder holder1 = (ToolViewHolder) holder;
            Intrinsics.checkNotNullParameter(item, "data");
            TextView tvComingSoon = holder1.rootView.findViewById(R.id.tvComingSoon);
            // Set to empty on every bind, so this label shows no text in any tool row.
            tvComingSoon.setText("");
            TextView tvName = holder1.rootView.findViewById(R.id.tvName);
            tvName.setText(item.name);
            ImageView ivLogo = holder1.rootView.findViewById(R.id.ivLogo);
            // icon is used directly as a drawable resource id.
            ivLogo.setImageResource(item.icon);
            ConstraintLayout item1 = holder1.rootView.findViewById(R.id.item);
            // The listener is rebuilt on each bind so a click reports the tool and position last
            // bound to this view.
            item1.setOnClickListener(new ToolItemClickListener(holder1, item, position));
        }
    }
}
