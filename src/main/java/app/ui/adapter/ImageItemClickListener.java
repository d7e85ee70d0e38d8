/*
 * Handles a tap on one image in a picker grid by toggling that image in the adapter's shared
 * selectedImages list. Deselecting removes it, redraws the row with a DeselectionPayload and then
 * redraws each remaining selected image with a SelectionPayload. Selecting appends it and redraws
 * only that row. The updated list then goes to selectListener, unless the limit check refuses the
 * add.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import imagepicker.model.ImageItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ImageItemClickListener implements View.OnClickListener {
    public final ImageSelectAdapter adapter;
    public final RecyclerView.ViewHolder viewHolder;
    public final ImageItem image;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Toast makeText;
        ImageSelectAdapter imageSelectAdapter = this.adapter;
        RecyclerView.ViewHolder holder = this.viewHolder;
        ImageItem imageItem = this.image;
        int itemPosition = this.position;
        Intrinsics.checkNotNullParameter(imageSelectAdapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$viewHolder");
        Intrinsics.checkNotNullParameter(imageItem, "$image");
        Context context = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "viewHolder.itemView.context");
        // -1 means the image is not selected yet; deselection is checked first, so a selected
        // image can always be removed, even at the limit.
        int index = imageSelectAdapter.indexOf(imageItem, imageSelectAdapter.selectedImages);
        if (index != -1) {
            imageSelectAdapter.selectedImages.remove(index);
            ImageSelectAdapter.DeselectionPayload deselectionPayload = new ImageSelectAdapter.DeselectionPayload();
            imageSelectAdapter.notifyItemRangeChanged(itemPosition, 1, deselectionPayload);
            ArrayList<ImageItem> subImages = imageSelectAdapter.selectedImages;
            ArrayList<ImageItem> images = imageSelectAdapter.images;
            Intrinsics.checkNotNullParameter(subImages, "subImages");
            Intrinsics.checkNotNullParameter(images, "images");
            // refresh every image that is still selected
            ArrayList<Integer> indices = new ArrayList<>();
            // Each still-selected image is matched by equality against the full image list and
            // only its first position is kept, e.g. selection [X, Y] with X at 2 and Y at 7 yields
            // [2, 7].
            for (ImageItem subImage : subImages) {
                int size = images.size();
                for (int i = 0; i < size; i++) {
                    if (Intrinsics.areEqual(images.get(i), subImage)) {
                        indices.add(Integer.valueOf(i));
                        break;
                    }
                }
            }
            for (Integer imageIndex : indices) {
                Intrinsics.checkNotNullExpressionValue(imageIndex, "index");
                imageSelectAdapter.notifyItemChanged(imageIndex, new ImageSelectAdapter.SelectionPayload());
            }
        } else {
            // With selectionLimit 1 a second image is refused while one is held, so the user must
            // deselect first; any other limit value allows up to 100, e.g. with 100 selected the
            // 101st tap only shows a short toast.
            if ((imageSelectAdapter.selectionLimit == 1 && imageSelectAdapter.selectedImages.size() > 0) || imageSelectAdapter.selectedImages.size() >= 100) {
                makeText = Toast.makeText(context, "Limit exceeded!", 0);
                makeText.show();
                return;
            }
            imageSelectAdapter.selectedImages.add(imageItem);
            ImageSelectAdapter.SelectionPayload selectionPayload = new ImageSelectAdapter.SelectionPayload();
            imageSelectAdapter.notifyItemRangeChanged(itemPosition, 1, selectionPayload);
        }
        // Passes the adapter's own list, not a copy.
        imageSelectAdapter.selectListener.invoke(imageSelectAdapter.selectedImages);
    }

    public ImageItemClickListener(ImageSelectAdapter imageSelectAdapter, RecyclerView.ViewHolder viewHolder, ImageItem imageItem, int position) {
        this.adapter = imageSelectAdapter;
        this.viewHolder = viewHolder;
        this.image = imageItem;
        this.position = position;
    }
}
