/*
 * Lists image folders in a RecyclerView as cards, where each row's data lives in an entry of items
 * that binds itself. onCreateViewHolder inflates the same card layout for every view type and
 * wraps it in a CountryViewHolder carrying the click callback and the multiSelect flag.
 * onBindViewHolder then hands that holder to the entry at the same position. The entry at position
 * 0 is drawn as an "All" row, and the others show the folder name and its image count. Nothing in
 * this class adds to items or notifies the RecyclerView, so whoever fills the list must do both.
 */
package app.crop.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import app.crop.core.ui.holder.CountryViewHolder;

import imagepicker.model.CountryData;

import app.translate.RecyclerItemAdapter;
import app.ui.binding.CardItemBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.HashMap;

public final class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row entries in display order; each one supplies both the view type and the binding for its
     * row, so a position indexes this list for both.
     */
    public ArrayList<RecyclerItemAdapter> items = new ArrayList<>();
    /**
     * Receives the tapped folder and its position; handed unchanged to every holder this adapter
     * creates.
     */
    public Function2<? super CountryData, ? super Integer, Unit> clickListener;
    public boolean multiSelect;

    public CountryAdapter(Function2<? super CountryData, ? super Integer, Unit> clickListener, String nativeAdId, boolean multiSelect) {
        this.clickListener = clickListener;
        this.multiSelect = multiSelect;
        new HashMap();
    }

    /**
     * Wraps one folder together with the number that getItemViewType reports for its position.
     */
    public static final class CountryItem extends RecyclerItemAdapter {
        public CountryData country;
        public int viewType;

        public CountryItem(CountryData countryData, int viewType) {
            this.country = countryData;
            this.viewType = viewType;
        }

        /**
         * Fills the card only when the holder's binding is a CardItemBinding; for any other
         * binding the row is left untouched and gets no click listener. The click handler captures
         * this position, so a row that later moves keeps reporting the old position until it is
         * bound again.
         */
        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CountryViewHolder countryViewHolder = (CountryViewHolder) holder;
            CountryData countryData = this.country;
            androidx.viewbinding.ViewBinding binding = countryViewHolder.binding;
            if (binding instanceof CardItemBinding) {
                CardItemBinding cardItemBinding = (CardItemBinding) binding;
                com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(countryViewHolder.itemView.getContext());
                // Position 0 is the aggregate row: it keeps the folder's cover image but is titled
                // "All" with a blank count, whatever the folder's own name is.
                if (position == 0) {
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requestManager.load(countryData.coverPath)
                            .placeholder(com.tordania.pdfreader.pdfeditor.pdfscanner.smartcroppermodule.R.color.grey_300))
                            .error(com.tordania.pdfreader.pdfeditor.pdfscanner.smartcroppermodule.R.color.grey_300)).into(cardItemBinding.icon);
                    cardItemBinding.subtitleText.setText("");
                    cardItemBinding.titleText.setText("All");
                } else {
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requestManager.load(countryData.coverPath)
                            .placeholder(com.tordania.pdfreader.pdfeditor.pdfscanner.smartcroppermodule.R.color.grey_300))
                            .error(com.tordania.pdfreader.pdfeditor.pdfscanner.smartcroppermodule.R.color.grey_300)).into(cardItemBinding.icon);
                    // The subtitle is the folder's image count; for example, a bucket holding 12
                    // images shows "12".
                    cardItemBinding.subtitleText.setText(String.valueOf(countryData.image.size()));
                    String name = countryData.bucketName;
                    // A null or zero-length bucket name falls back to "Unknown".
                    boolean isEmpty = name == null || name.length() == 0;
                    TextView textView = cardItemBinding.titleText;
                    if (isEmpty) {
                        name = "Unknown";
                    }
                    textView.setText(name);
                }
                countryViewHolder.itemView.setOnClickListener(view -> CountryViewHolder.onItemClick(countryViewHolder, countryData, position, view));
            }
        }

        /**
         * Returns viewType rather than a count; the adapter's getItemViewType relies on this.
         */
        @Override
        public int getItemCount() {
            return viewType;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the entry's getItemCount, which for CountryItem is the viewType it was
        // built with. onCreateViewHolder ignores that value, so every type gets the same card.
        return this.items.get(position).getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_file_explorer, viewGroup, false);
        // Bind the item views; report the first one that is missing
        int missingId = R.id.clName;
        ConstraintLayout clName = (ConstraintLayout) view.findViewById(R.id.clName);
        if (clName != null) {
            missingId = R.id.cvImage;
            CardView cvImage = (CardView) view.findViewById(R.id.cvImage);
            if (cvImage != null) {
                missingId = R.id.ivFolder;
                ImageView ivFolder = (ImageView) view.findViewById(R.id.ivFolder);
                if (ivFolder != null) {
                    missingId = R.id.tvName;
                    TextView tvName = (TextView) view.findViewById(R.id.tvName);
                    if (tvName != null) {
                        missingId = R.id.tvSize;
                        TextView tvSize = (TextView) view.findViewById(R.id.tvSize);
                        if (tvSize != null) {
                            // The inflated root is itself the ConstraintLayout that the binding
                            // holds as its root.
                            ConstraintLayout root = (ConstraintLayout) view;
                            CardItemBinding binding = new CardItemBinding(root, clName, cvImage, ivFolder, tvName, tvSize);
                            return new CountryViewHolder(binding, this.clickListener, this.multiSelect);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is delegated to the entry at this position, which casts the holder to
        // CountryViewHolder.
        Object obj = this.items.get(position);
        ((RecyclerItemAdapter) obj).bindViewHolder(holder, position);
    }
}
