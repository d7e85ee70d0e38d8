/*
 * Shows a list of images in a RecyclerView where each row's layout and binding are chosen by the
 * item object stored in items, not by the adapter. getItemViewType asks the item at a position for
 * its getItemCount value and uses that number as the view type; onCreateViewHolder maps 6 to the
 * add-image layout with an ImageViewHolder and any other value to the page row with an
 * ImageRowViewHolder. onBindViewHolder then hands the holder back to that same item, whose
 * bindViewHolder casts it, so an item's type code and its cast must agree. The one clickListener
 * given to the constructor is passed to every holder the adapter creates.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;

import app.translate.RecyclerItemAdapter;
import app.ui.adapter2.ImageClickListener;
import app.ui.adapter2.ImageRowClickListener;
import app.ui.adapter2.ImageRowViewHolder;
import app.ui.adapter2.ImageViewHolder;

import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class FileImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public list of row items whose order is the display order and the source of the positions
     * handed to items when binding; the adapter creates it empty and adds nothing to it itself.
     */
    public ArrayList<RecyclerItemAdapter> items;
    public Function2<? super TblImages, ? super Integer, Unit> clickListener;

    public FileImageAdapter(Function2<? super TblImages, ? super Integer, Unit> clickListener) {
        this.clickListener = clickListener;
        this.items = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        RecyclerItemAdapter item = this.items.get(position);
        // The item's getItemCount result is used as the view type: PageImageItem gives 1 and
        // AddImageItem gives 6.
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
        // Only 6 selects the add-image layout; every other type, including 1 from PageImageItem,
        // falls to the page-row layout below, so a new item type needs its own branch here or it
        // gets an ImageRowViewHolder.
        if (viewType == 6) {
            // attachToRoot is false because RecyclerView attaches the view itself; parent is still
            // passed so the layout params from the XML are applied.
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_image_in_file, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new ImageViewHolder(view, clickListener);
        } else {
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_open_file, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new ImageRowViewHolder(view, clickListener);
        }
    }


    /**
     * Row item for one page image; its type code 1 makes onCreateViewHolder build an
     * ImageRowViewHolder, which the cast in bindViewHolder relies on.
     */
    public static final class PageImageItem extends RecyclerItemAdapter {

        public TblImages image;

        public PageImageItem(TblImages image) {
            Intrinsics.checkNotNullParameter(image, "country");
            this.image = image;
        }

        @Override
        public int getItemCount() {
            return 1;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            ImageRowViewHolder holder1 = (ImageRowViewHolder) holder;
            Intrinsics.checkNotNullParameter(image, "data");
            TextView tvPageNo = holder1.rootView.findViewById(R.id.tvPageNo);
            // Shows the raw adapter position, so the first row reads "0" and the fifth reads "4".
            tvPageNo.setText(String.valueOf(position));
            // Glide loads from the path stored in the TblImages record, tied to the row view's
            // context.
            Glide.with(holder1.rootView.getContext()).load(image.getOrigionalImagePath()).into((ImageView) holder1.rootView.findViewById(R.id.ivPageImage));
            // A new listener is set on every bind so a click reports the image and position of
            // this binding, not those of an earlier item that used the recycled view.
            holder1.rootView.setOnClickListener(new ImageRowClickListener(holder1, image, position));
        }
    }

    /**
     * Item with type code 6, which makes onCreateViewHolder inflate the add-image layout; binding
     * fills no views and only sets a click listener carrying this item's image and position.
     */
    public static final class AddImageItem extends RecyclerItemAdapter {

        public TblImages image;

        public AddImageItem(TblImages image) {
            Intrinsics.checkNotNullParameter(image, "country");
            this.image = image;
        }

        @Override
        public int getItemCount() {
            return 6;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            ImageViewHolder holder1 = (ImageViewHolder) holder;
            Intrinsics.checkNotNullParameter(image, "data");
            holder1.rootView.setOnClickListener(new ImageClickListener(holder1, image, position));
        }
    }
}
