/*
 * Handles a tap on one file row by toggling that file in the owner adapter's selectedImages list,
 * which it changes in place and shares with the adapter. A tap on a selected file removes it,
 * redraws that row with a MenuPayload and then redraws each still-selected row with a
 * SelectionPayload. A tap on an unselected file adds it and redraws only that row. Either way the
 * updated list then goes to the adapter's selectionListener, unless the add is refused.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.translate.PdfFile;
import app.translate.RecyclerItemAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles selection of one file row. At most two files can be selected at a time.
 */
public final class FileSelectClickListener implements View.OnClickListener {
    public final FileListAdapter owner;
    public final RecyclerView.ViewHolder holder;
    public final RecyclerItemAdapter item;
    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Toast makeText;
        FileListAdapter fileListAdapter = this.owner;
        RecyclerView.ViewHolder viewHolder = this.holder;
        RecyclerItemAdapter recyclerItemAdapter = this.item;
        int itemPosition = this.position;
        Intrinsics.checkNotNullParameter(fileListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(viewHolder, "$holder");
        Intrinsics.checkNotNullParameter(recyclerItemAdapter, "$item");
        Context context = viewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "holder.itemView.context");
        // The item must be a FileListAdapter.FileItem; any other RecyclerItemAdapter makes this
        // cast throw.
        PdfFile image = ((FileListAdapter.FileItem) recyclerItemAdapter).image;
        // A result of -1 means the file is not in the selection, so the tap goes to the add
        // branch.
        int index = fileListAdapter.indexOfImage(image, fileListAdapter.selectedImages);
        if (index != -1) {
            fileListAdapter.selectedImages.remove(index);
            FileListAdapter.MenuPayload menuPayload = new FileListAdapter.MenuPayload();
            // A range of one starting at the stored position redraws only the tapped row, and the
            // payload lets the binder make a partial update instead of a full rebind.
            fileListAdapter.notifyItemRangeChanged(itemPosition, 1, menuPayload);
            ArrayList<PdfFile> subImages = fileListAdapter.selectedImages;
            ArrayList items = fileListAdapter.items;
            Intrinsics.checkNotNullParameter(subImages, "subImages");
            Intrinsics.checkNotNullParameter(items, "images");
            // refresh every file that is still selected
            ArrayList<Integer> indices = new ArrayList<>();
            for (PdfFile subImage : subImages) {
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    // Only items whose runtime class is exactly PdfFile can match; subclasses and
                    // other row types are skipped.
                    if (Intrinsics.areEqual(items.get(i).getClass(), PdfFile.class)
                            && Intrinsics.areEqual((PdfFile) items.get(i), subImage)) {
                        // The break keeps only the first position for each selected file, so with
                        // selection [B] and B at position 4 the list becomes [4].
                        indices.add(Integer.valueOf(i));
                        break;
                    }
                }
            }
            for (Integer itemIndex : indices) {
                Intrinsics.checkNotNullExpressionValue(itemIndex, "index");
                fileListAdapter.notifyItemChanged(itemIndex, new FileListAdapter.SelectionPayload());
            }
        } else {
            // With two files already selected, tapping a different file only shows the toast and
            // returns without calling the listener.
            if (fileListAdapter.selectedImages.size() >= 2) {
                makeText = Toast.makeText(context, "Limit exceeded!", 0);
                makeText.show();
                return;
            }
            fileListAdapter.selectedImages.add(image);
            FileListAdapter.SelectionPayload selectionPayload = new FileListAdapter.SelectionPayload();
            fileListAdapter.notifyItemRangeChanged(itemPosition, 1, selectionPayload);
        }
        // The adapter's own list object is passed, not a copy, so the listener sees later changes
        // to it.
        fileListAdapter.selectionListener.invoke(fileListAdapter.selectedImages);
    }

    public FileSelectClickListener(FileListAdapter fileListAdapter, RecyclerView.ViewHolder viewHolder, RecyclerItemAdapter recyclerItemAdapter, int position) {
        this.owner = fileListAdapter;
        this.holder = viewHolder;
        this.item = recyclerItemAdapter;
        this.position = position;
    }
}
