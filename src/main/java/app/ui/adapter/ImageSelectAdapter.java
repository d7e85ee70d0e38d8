/*
 * Shows a grid of image thumbnails and marks which ones are selected. images holds every thumbnail
 * in display order, and selectedImages holds the chosen ones in pick order. A selected thumbnail
 * gets a dark overlay and a badge showing its 1-based place in selectedImages. A full bind loads
 * the picture with Glide and sets the badge and overlay; a payload bind with a SelectionPayload or
 * DeselectionPayload changes only the badge and overlay. Taps go to ImageItemClickListener, which
 * receives this adapter, the holder, the image and its position.
 */
package app.ui.adapter;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import imagepicker.model.ImageItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImageSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<ImageItem> images;
    /**
     * Marker classes: the payload bind checks only their type, never their content.
     */
    public static final class SelectionPayload{}
    public static final class DeselectionPayload{}
    /**
     * Order matters: an image's index here plus one is the number printed on its badge.
     */
    public final ArrayList<ImageItem> selectedImages;
    public Function1<? super ArrayList<ImageItem>, Unit> selectListener;
    public int selectionLimit;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Object obj = this.images.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "images[position]");
        ImageItem imageItem = (ImageItem) obj;
        int indexOf = indexOf(imageItem, this.selectedImages);
        boolean z = indexOf != -1;
        // thumbnail(null) requests no separate thumbnail, so the image at imageItem.path loads
        // straight into iv.
        com.bumptech.glide.Glide.with(viewHolder.itemView.getContext()).load(imageItem.path).thumbnail((com.bumptech.glide.RequestBuilder) null).into((ImageView) viewHolder.itemView.findViewById(R.id.iv));
        ImageView imageView = (ImageView) viewHolder.itemView.findViewById(R.id.iv);
        Intrinsics.checkNotNullExpressionValue(imageView, "viewHolder.itemView.iv");
        setSelectedOverlay(imageView, z);
        if (z) {
            ((TextView) viewHolder.itemView.findViewById(R.id.tvNumber)).setText(String.valueOf(indexOf + 1));
            ((TextView) viewHolder.itemView.findViewById(R.id.tvNumber)).setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.bg_rounded_primarycolor_3sdp));
        } else {
            ((TextView) viewHolder.itemView.findViewById(R.id.tvNumber)).setText("");
            ((TextView) viewHolder.itemView.findViewById(R.id.tvNumber)).setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.bg_rounded_stroke_offwhite_3sdp));
        }
        // A new listener is set on each bind so that it captures the current image and position.
        viewHolder.itemView.setOnClickListener(new ImageItemClickListener(this, viewHolder, imageItem, position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        if (!payloads.isEmpty()) {
            boolean z = false;
            if (!payloads.isEmpty()) {
                Iterator<Object> it = payloads.iterator();
                while (it.hasNext()) {
                    if (it.next() instanceof SelectionPayload) {
                        z = true;
                    }
                }
            }
            if (z) {
                Object obj = this.images.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "images[position]");
                // Expects the image to be in selectedImages already; the badge number is
                // recomputed from its current index.
                int indexOf = indexOf((ImageItem) obj, this.selectedImages);
                ((TextView) viewHolder.itemView.findViewById(R.id.tvNumber)).setText(String.valueOf(indexOf + 1));
                ((TextView) viewHolder.itemView.findViewById(R.id.tvNumber)).setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.bg_rounded_primarycolor_3sdp));
                ImageView imageView = (ImageView) viewHolder.itemView.findViewById(R.id.iv);
                Intrinsics.checkNotNullExpressionValue(imageView, "viewHolder.itemView.iv");
                setSelectedOverlay(imageView, true);
                return;
            }
            boolean z2 = false;
            if (!payloads.isEmpty()) {
                Iterator<Object> it2 = payloads.iterator();
                while (it2.hasNext()) {
                    if (it2.next() instanceof DeselectionPayload) {
                        z2 = true;
                    }
                }
            }
            if (z2) {
                ((TextView) viewHolder.itemView.findViewById(R.id.tvNumber)).setText("");
                ((TextView) viewHolder.itemView.findViewById(R.id.tvNumber)).setBackground(ContextCompat.getDrawable(viewHolder.itemView.getContext(), R.drawable.bg_rounded_stroke_offwhite_3sdp));
                ImageView imageView2 = (ImageView) viewHolder.itemView.findViewById(R.id.iv);
                Intrinsics.checkNotNullExpressionValue(imageView2, "viewHolder.itemView.iv");
                setSelectedOverlay(imageView2, false);
                return;
            }
        }
        onBindViewHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_thumbnail, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return new ThumbnailViewHolder(view);
    }

    /**
     * A semi-transparent foreground dims the picture when selected; passing null removes it.
     */
    public final void setSelectedOverlay(View view, boolean selected) {
        view.setForeground(selected ? new ColorDrawable(ContextCompat.getColor(view.getContext(), R.color.black_transparent)) : null);
    }


    @Override
    public int getItemCount() {
        return this.images.size();
    }
    /**
     * Linear search that compares with equals through Intrinsics.areEqual. It returns the first
     * matching index, or -1 when the image is absent, which the binds read as not selected.
     */
    public final int indexOf(ImageItem image, ArrayList<ImageItem> arrayList) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(arrayList, "images");
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(arrayList.get(i), image)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Both lists start empty. Thumbnails appear only after images is filled and the adapter is
     * notified.
     */
    public ImageSelectAdapter(int selectionLimit, Function1<? super ArrayList<ImageItem>, Unit> imageSelectListener) {
        super();
        Intrinsics.checkNotNullParameter(imageSelectListener, "imageSelectListener");
        this.selectionLimit = selectionLimit;
        this.selectListener = imageSelectListener;
        this.selectedImages = new ArrayList<>();
        this.images = new ArrayList<>();
    }

    /**
     * Holds only the item view; its children are looked up by ID on each bind.
     */
    public static final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ThumbnailViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }
}
