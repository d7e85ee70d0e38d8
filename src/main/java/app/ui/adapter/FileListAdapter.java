/*
 * Shows a list of PDF files, each row wrapped in a FileItem whose stored view type picks the
 * layout in onCreateViewHolder: list, grid or a native ad slot. setImages rebuilds the rows and
 * refreshes everything. The full onBindViewHolder lets FileItem fill the name, date, size and menu
 * icon, then shows the selection check mark when the row's file is in selectedImages and installs
 * the tap handler. The payload overload lets a partial refresh only show or hide that check mark.
 * selectedImages, adObjects and the two listeners are held here for the holders and click handlers
 * created below.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.color.format.AppUtils;
import app.translate.PdfFile;
import app.translate.RecyclerItemAdapter;
import app.ui.adapter2.AdViewHolder;
import app.ui.adapter2.BookmarkItemClickListener;
import app.ui.adapter2.BookmarkViewHolder;
import androidx.viewbinding.ViewBindings;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Function1<? super ArrayList<PdfFile>, Unit> selectionListener;
    /**
     * Passed into each BookmarkViewHolder as it is created in onCreateViewHolder, so replacing it
     * later reaches only holders created afterwards.
     */
    public Function2<? super PdfFile, ? super Integer, Unit> moreOptionsListener;
    /**
     * Ad unit id handed to each AdViewHolder created for view type 2.
     */
    public String nativeAdId;
    /**
     * Passed as the third argument of each BookmarkViewHolder; like the listener, it is read when
     * a holder is created, not when a row is bound.
     */
    public boolean isMenuEnabled;
    /**
     * Rows in display order; adapter position p is items.get(p).
     */
    public ArrayList<RecyclerItemAdapter> items;
    /**
     * Filled by the ad-loaded callback in onCreateViewHolder, keyed by the position AdViewHolder
     * reports; a later load for the same position replaces the earlier entry.
     */
    public final HashMap<Integer, Object> adObjects;
    /**
     * Files marked as selected; onBindViewHolder matches rows against it with equals rather than
     * identity, and setImages leaves it untouched, so a file still in it shows as checked after a
     * reload.
     */
    public final ArrayList<PdfFile> selectedImages;

    /**
     * Row for one PdfFile; getItemCount returns the view type it was built with, and
     * getItemViewType reports that number to the RecyclerView.
     */
    public static final class FileItem extends RecyclerItemAdapter {
        public PdfFile image;
        public int viewType;

        public FileItem(PdfFile pdfFile, int viewType) {
            this.image = pdfFile;
            this.viewType = viewType;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            BookmarkViewHolder bookmarkViewHolder = (BookmarkViewHolder) holder;
            PdfFile pdfFile = this.image;
            ((TextView) bookmarkViewHolder.rootView.findViewById(R.id.tvName)).setText(pdfFile.name);
            TextView dateView = (TextView) bookmarkViewHolder.rootView.findViewById(R.id.tvDate);
            Context context = bookmarkViewHolder.rootView.getContext();
            dateView.setText(AppUtils.formatDate(context, pdfFile.date, false));
            TextView sizeView = (TextView) bookmarkViewHolder.rootView.findViewById(R.id.tvSize);
            Context sizeContext = bookmarkViewHolder.rootView.getContext();
            sizeView.setText(AppUtils.formatSize(sizeContext, pdfFile.size));
            // The menu icon is VISIBLE (0) or GONE (8) according to the holder's showBookmark
            // flag, but its click handler is attached either way.
            if (bookmarkViewHolder.showBookmark) {
                ((ImageView) bookmarkViewHolder.rootView.findViewById(R.id.ivMenu)).setVisibility(0);
            } else {
                ((ImageView) bookmarkViewHolder.rootView.findViewById(R.id.ivMenu)).setVisibility(8);
            }
            ((ImageView) bookmarkViewHolder.rootView.findViewById(R.id.ivMenu)).setOnClickListener(new BookmarkItemClickListener(bookmarkViewHolder, pdfFile, position));
        }

        @Override
        public int getItemCount() {
            // Returns the stored view type, e.g. 4 when setImages was called with 4, which selects
            // the grid layout.
            return this.viewType;
        }
    }

    /**
     * Marker payload: when the payload onBindViewHolder sees one, it hides ivSelection.
     */
    public static final class MenuPayload {
    }

    /**
     * Marker payload: shows ivSelection without a full rebind.
     */
    public static final class SelectionPayload {
    }

    public FileListAdapter(Function1<? super ArrayList<PdfFile>, Unit> clickListener, Function2<? super PdfFile, ? super Integer, Unit> moreOptionsClickListener, String nativeAdId, boolean isMenuEnabled) {
        this.selectionListener = clickListener;
        this.moreOptionsListener = moreOptionsClickListener;
        this.nativeAdId = nativeAdId;
        this.isMenuEnabled = isMenuEnabled;
        this.items = new ArrayList<>();
        this.adObjects = new HashMap<>();
        this.selectedImages = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the item, so every FileItem from one setImages call reports the same type.
        return this.items.get(position).getItemCount();
    }

    /**
     * Linear search using Intrinsics.areEqual, which treats two nulls as equal and otherwise calls
     * equals; returns the first match, e.g. 1 for B in [A, B, B], or -1 when the file is absent or
     * the list is empty.
     */
    public final int indexOfImage(PdfFile image, ArrayList<PdfFile> images) {
        int size = images.size();
        for (int i = 0; i < size; i++) {
            if (Intrinsics.areEqual(images.get(i), image)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerItemAdapter recyclerItemAdapter = this.items.get(position);
        // The item fills the row first and the selection state is applied afterwards, so that
        // state overrides anything the item set on ivSelection.
        recyclerItemAdapter.bindViewHolder(holder, position);
        if (recyclerItemAdapter instanceof FileItem) {
            // Some layouts may lack ivSelection, so the null checks skip the mark instead of
            // failing.
            if (indexOfImage(((FileItem) recyclerItemAdapter).image, this.selectedImages) != -1) {
                ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.ivSelection);
                if (imageView != null) {
                    imageView.setVisibility(0);
                }
            } else {
                ImageView imageView2 = (ImageView) holder.itemView.findViewById(R.id.ivSelection);
                if (imageView2 != null) {
                    imageView2.setVisibility(8);
                }
            }
            // Rebuilt on each full bind with this holder, item and position; payload-only binds
            // keep the previous listener.
            holder.itemView.setOnClickListener(new FileSelectClickListener(this, holder, recyclerItemAdapter, position));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<Object> payloads) {
        // selection payloads only toggle the check mark instead of rebinding the row
        if (!payloads.isEmpty()) {
            // SelectionPayload is checked first, so a payload list carrying both markers ends with
            // the mark shown.
            boolean isEmpty = payloads.isEmpty();
            boolean hasSelection = false;
            if (!isEmpty) {
                Iterator<Object> it = payloads.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    } else if (it.next() instanceof SelectionPayload) {
                        hasSelection = true;
                        break;
                    }
                }
            }
            if (hasSelection) {
                ImageView imageView = (ImageView) viewHolder.itemView.findViewById(R.id.ivSelection);
                // A layout without ivSelection returns here and is not rebound at all.
                if (imageView == null) {
                    return;
                }
                imageView.setVisibility(0);
                return;
            }
            boolean isEmpty2 = payloads.isEmpty();
            boolean hasDeselection = false;
            if (!isEmpty2) {
                Iterator<Object> it2 = payloads.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    } else if (it2.next() instanceof MenuPayload) {
                        hasDeselection = true;
                        break;
                    }
                }
            }
            if (hasDeselection) {
                ImageView imageView2 = (ImageView) viewHolder.itemView.findViewById(R.id.ivSelection);
                if (imageView2 == null) {
                    return;
                }
                imageView2.setVisibility(8);
                return;
            }
        }
        // Reached with no payloads, or with payloads of neither marker type; the whole row is then
        // rebound.
        onBindViewHolder(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 2 is the ad slot; 3 and any unlisted type use the list layout; 4 and 5 use the
        // grid layout.
        if (viewType == 2) {
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_native_ad, parent, false);
            String adId = this.nativeAdId;
            // keeps each loaded ad by its position
            Function2<Integer, Object, Unit> onAdLoaded = (adPosition, adObject) -> {
                FileListAdapter.this.adObjects.put(adPosition, adObject);
                return Unit.INSTANCE;
            };
            // AdViewHolder receives the ad id, an empty string and the callback that records
            // loaded ads in adObjects.
            return new AdViewHolder(view, adId, "", onAdLoaded);
        } else if (viewType == 3) {
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_list, parent, false);
            Function2<? super PdfFile, ? super Integer, Unit> listener = this.moreOptionsListener;
            return new BookmarkViewHolder(view, listener, this.isMenuEnabled);
        } else if (viewType == 4) {
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_list_grid, parent, false);
            Function2<? super PdfFile, ? super Integer, Unit> listener = this.moreOptionsListener;
            return new BookmarkViewHolder(view, listener, this.isMenuEnabled);
        } else if (viewType == 5) {
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_list_grid, parent, false);
            Function2<? super PdfFile, ? super Integer, Unit> listener = this.moreOptionsListener;
            return new BookmarkViewHolder(view, listener, this.isMenuEnabled);
        } else {
            View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recent_file_list, parent, false);
            Function2<? super PdfFile, ? super Integer, Unit> listener = this.moreOptionsListener;
            return new BookmarkViewHolder(view, listener, this.isMenuEnabled);
        }
    }

    public final void setImages(ArrayList<PdfFile> images, int viewType) {
        // Clears before filling, so passing null leaves the adapter empty.
        this.items.clear();
        if (images != null) {
            for (Object image : images) {
                try {
                    // Every file shares the one viewType; an element that fails the cast is
                    // skipped and the rest still load.
                    this.items.add(new FileItem((PdfFile) image, viewType));
                } catch (Exception ignored) {
                }
            }
        }
        // A full refresh, since every row has been replaced.
        notifyDataSetChanged();
    }
}
