/*
 * Shows gallery images for cropping, with each row either a processing placeholder or the loaded
 * image with a tap callback. setImages replaces the whole list and asks for a full redraw.
 * onCreateViewHolder records each new holder in holders under its view type, which equals the
 * item's position because getItemViewType returns the position. onBindViewHolder chooses the
 * processing or loaded state from the GallaryImage flags, and taps go through onItemClick to the
 * onImageClick callback.
 */
package app.crop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.models.GallaryImage;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.HashMap;

public final class CropImageAdapter extends RecyclerView.Adapter {
    public ArrayList<GallaryImage> images;
    public Function1<? super GallaryImage, Unit> onImageClick;
    /**
     * Holders keyed by view type, which is the position each was first created for; setImages
     * empties this map along with the images.
     */
    public HashMap<Integer, CropViewHolder> holders;

    public CropImageAdapter(Function1<? super GallaryImage, Unit> onImageClick) {
        this.onImageClick = onImageClick;
        this.images = new ArrayList<>();
        this.holders = new HashMap<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView only reuses a holder for the same
        // position it was made for.
        return position;
    }

    @Override
    public int getItemCount() {
        return this.images.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_crop_mage, viewGroup, false);
        CropViewHolder viewHolder = new CropViewHolder(inflate);
        holders.put(viewType, viewHolder);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CropViewHolder cropViewHolder = (CropViewHolder) holder;
        // The selection checkbox is hidden on every bind.
        cropViewHolder.selectionBox.setVisibility(View.GONE);
        Object obj = this.images.get(position);
        GallaryImage gallaryImage = (GallaryImage) obj;
        // While an image is processing, the row shows a spinner and a translucent white overlay.
        // It returns early, so no image is loaded and any earlier click listener is cleared.
        if (gallaryImage.getProcessingImage()) {
            cropViewHolder.cropImageView.setOnClickListener(null);
            cropViewHolder.progressBar.setVisibility(View.VISIBLE);
            AppCompatImageView imageView = cropViewHolder.cropImageView;
            Context context = imageView.getContext();
            imageView.setForeground(ContextCompat.getDrawable(context, R.color.white_transprent));
            return;
        }
        // Undoes the processing state in case this holder showed it on an earlier bind.
        cropViewHolder.progressBar.setVisibility(View.GONE);
        cropViewHolder.cropImageView.setForeground(null);
        // An edited copy, when present, is shown instead of the original. Glide's disk and memory
        // caches are both bypassed, so a file rewritten at the same path shows its new pixels on
        // the next bind rather than a cached copy.
        if (gallaryImage.getEditedPath() != null) {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(cropViewHolder.cropImageView.getContext()).load(gallaryImage.getEditedPath()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).skipMemoryCache(true)).into(cropViewHolder.cropImageView);
        } else {
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(cropViewHolder.cropImageView.getContext()).load(gallaryImage.getOrigionalPath()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)).skipMemoryCache(true)).into(cropViewHolder.cropImageView);
        }
        cropViewHolder.cropImageView.setOnClickListener(view -> onItemClick(this, gallaryImage, view));
    }

    /**
     * Static bridge used by the click lambda; only the image reaches the callback, and the view
     * argument is ignored.
     */
    public static void onItemClick(CropImageAdapter cropImageAdapter, GallaryImage gallaryImage, View view) {
        cropImageAdapter.onImageClick.invoke(gallaryImage);
    }

    /**
     * A null list just clears everything. Because holders is emptied first, it refills only when
     * onCreateViewHolder runs again, not when an existing holder is simply rebound.
     */
    public final void setImages(ArrayList<GallaryImage> arrayList) {
        this.images.clear();
        this.holders.clear();
        if (arrayList != null) {
            this.images.addAll(arrayList);
        }
        notifyDataSetChanged();
    }

    public static final class CropViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView cropImageView;
        public ProgressBar progressBar;
        public CheckBox selectionBox;

        public CropViewHolder(View view) {
            super(view);
            this.cropImageView = (AppCompatImageView) view.findViewById(R.id.cropImageView);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            this.selectionBox = (CheckBox) view.findViewById(R.id.cbSelection);
        }
    }
}
