/*
 * Feeds a RecyclerView with recent PDF files, each wrapped by setFiles in a FileItem that carries
 * the chosen view type. getItemViewType reads that type back from the item, onCreateViewHolder
 * maps it to a layout and holder, and onBindViewHolder hands the holder back to the same item,
 * which fills in name, date and size and attaches click handlers. Type 2 builds an ad holder whose
 * loaded ad objects are stored in nativeAds by position. Types 4 and 5 use the grid layout; 3 and
 * any other value use the list layout. The click and menu listeners and the showMenu flag are
 * given to each document holder when it is created.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.color.format.AppUtils;
import app.translate.PdfFile;
import app.translate.RecyclerItemAdapter;
import app.ui.adapter2.AdViewHolder;
import app.ui.adapter2.BookmarkClickListener;
import app.ui.adapter2.DocumentViewHolder;
import app.ui.adapter2.ItemClickListener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecentFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called with the tapped file and its position; each DocumentViewHolder receives the reference
     * at creation, so replacing this field later affects only holders created afterwards.
     */
    public Function2<? super PdfFile, ? super Integer, Unit> clickListener;
    public Function2<? super PdfFile, ? super Integer, Unit> moreOptionsListener;
    /**
     * Passed unchanged to every AdViewHolder created for view type 2.
     */
    public String nativeAdId;
    public boolean showMenu;

    /**
     * Rebuilt by setFiles; its size and order define the rows, and each entry supplies its own
     * view type and binding.
     */
    public ArrayList<RecyclerItemAdapter> items;
    /**
     * Filled by the ad holder callback and keyed by the position it reports; a later ad for the
     * same position replaces the earlier one.
     */
    public final HashMap<Integer, Object> nativeAds;

    public RecentFilesAdapter(
            Function2<? super PdfFile, ? super Integer, Unit> clickListener,
            Function2<? super PdfFile, ? super Integer, Unit> moreOptionsClickListener,
            String nativeAdId,
            boolean showMenu) {
        super();
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(moreOptionsClickListener, "moreOptionsClickListener");
        Intrinsics.checkNotNullParameter(nativeAdId, "nativeAdId");
        this.clickListener = clickListener;
        this.moreOptionsListener = moreOptionsClickListener;
        this.nativeAdId = nativeAdId;
        this.showMenu = showMenu;
        this.items = new ArrayList<>();
        this.nativeAds = new HashMap<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's getItemCount result is used as the view type; for FileItem it is the viewType
        // given to setFiles.
        int type =  this.items.get(position).getItemCount();
        return type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ArrayList<RecyclerItemAdapter> list = this.items;

        RecyclerItemAdapter recyclerItemAdapter = list.get(position);

        Intrinsics.checkNotNullExpressionValue(recyclerItemAdapter, "list[position]");
        // Binding is delegated to the item, which must match the holder type created for its view
        // type.
        recyclerItemAdapter.bindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 2 inflates the ad layout; the holder reports loaded ads back through
        // AdStoreCallback.
        if (viewType == 2) {
            View adView = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_native_ad, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(adView, "view");
            String adId = this.nativeAdId;
            final class AdStoreCallback extends Lambda implements Function2 {
                @Override
                public Object invoke(Object key, Object adObject) {
                    int position = ((Number) key).intValue();
                    Intrinsics.checkNotNullParameter(adObject, "adObject");
                    HashMap<Integer, Object> hashMap = RecentFilesAdapter.this.nativeAds;
                    hashMap.put(Integer.valueOf(position), adObject);
                    return Unit.INSTANCE;
                }

                public AdStoreCallback() {
                    super(2);
                }
            }
            AdStoreCallback adStoreCallback = new AdStoreCallback();
            return new AdViewHolder(adView, adId, "", adStoreCallback);
        }
        // Every remaining branch builds the same DocumentViewHolder and differs only in layout: 4
        // and 5 use the grid layout, while 3 and any unknown type such as 0 or 1 fall back to the
        // list layout.
        if (viewType == 3) {
            View listView = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recent_file_list, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(listView, "view");
            Function2<? super PdfFile, ? super Integer, Unit> onClick = this.clickListener;
            Function2<? super PdfFile, ? super Integer, Unit> onMoreOptions = this.moreOptionsListener;
            boolean menuVisible = this.showMenu;
            return new DocumentViewHolder(listView, onClick, onMoreOptions, menuVisible);
        } else if (viewType == 4) {
            View gridView = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recent_file_list_grid, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(gridView, "view");
            Function2<? super PdfFile, ? super Integer, Unit> onClick = this.clickListener;
            Function2<? super PdfFile, ? super Integer, Unit> onMoreOptions = this.moreOptionsListener;
            boolean menuVisible = this.showMenu;
            return new DocumentViewHolder(gridView, onClick, onMoreOptions, menuVisible);
        } else if (viewType == 5) {
            View gridView = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recent_file_list_grid, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(gridView, "view");
            Function2<? super PdfFile, ? super Integer, Unit> onClick = this.clickListener;
            Function2<? super PdfFile, ? super Integer, Unit> onMoreOptions = this.moreOptionsListener;
            boolean menuVisible = this.showMenu;
            return new DocumentViewHolder(gridView, onClick, onMoreOptions, menuVisible);
        } else {
            View listView = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recent_file_list, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(listView, "view");
            Function2<? super PdfFile, ? super Integer, Unit> onClick = this.clickListener;
            Function2<? super PdfFile, ? super Integer, Unit> onMoreOptions = this.moreOptionsListener;
            boolean menuVisible = this.showMenu;
            return new DocumentViewHolder(listView, onClick, onMoreOptions, menuVisible);
        }
    }

    public final void setFiles(ArrayList<PdfFile> files, int viewType) {
        // Clearing first means a null list leaves the adapter empty, and notifyDataSetChanged
        // below redraws all rows either way.
        this.items.clear();
        if (files != null) {
            int index = 0;
            for (Object element : files) {
                int nextIndex = index + 1;
                // The counter wraps negative only after more than Integer.MAX_VALUE elements, and
                // throwIndexOverflow then throws.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                PdfFile pdfFile = (PdfFile) element;
                // An entry whose FileItem cannot be built, such as a null element rejected by the
                // constructor's null check, is dropped and the loop goes on; e.g. [a, null, b]
                // gives two rows.
                try {
                    this.items.add(new FileItem(pdfFile, viewType));
                } catch (Exception e) {
                }
                index = nextIndex;
            }
        }
        this.notifyDataSetChanged();
    }

    public static final class FileItem extends RecyclerItemAdapter {

        public PdfFile file;
        public int viewType;

        /**
         * Rejects a null file with an exception; viewType is kept as given and later returned as
         * the row's view type.
         */
        public FileItem(PdfFile pdfFile, int viewType) {
            super();
            Intrinsics.checkNotNullParameter(pdfFile, "country");
            this.file = pdfFile;
            this.viewType = viewType;
        }

        @Override
        public int getItemCount() {
            return this.viewType;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // The holder must be a DocumentViewHolder; an ad holder here makes the cast throw.
            DocumentViewHolder documentViewHolder = (DocumentViewHolder) holder;
            PdfFile pdfFile = this.file;
            Intrinsics.checkNotNullParameter(pdfFile, "data");
            TextView textView = (TextView) documentViewHolder.rootView.findViewById(R.id.tvName);
            textView.setText(pdfFile.name);

            TextView textView2 = (TextView) documentViewHolder.rootView.findViewById(R.id.tvDate);
            Context context = documentViewHolder.rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            // Date and size are formatted by AppUtils with the row view's own context.
            textView2.setText(AppUtils.formatDate(context, pdfFile.date, true));

            TextView textView3 = (TextView) documentViewHolder.rootView.findViewById(R.id.tvSize);
            Context context3 = documentViewHolder.rootView.getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "view.context");
            textView3.setText(AppUtils.formatSize(context3, pdfFile.size));

            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so a hidden menu icon takes no
            // layout space; its click listener is attached either way.
            if (documentViewHolder.showBookmark) {
                documentViewHolder.rootView.findViewById(R.id.ivMenu).setVisibility(0);
            } else {
                documentViewHolder.rootView.findViewById(R.id.ivMenu).setVisibility(8);
            }
            // Both listeners capture the file and the position passed to this bind; a row rebound
            // at a new position gets new listeners.
            documentViewHolder.rootView.findViewById(R.id.ivMenu).setOnClickListener(new BookmarkClickListener(documentViewHolder, pdfFile, position));

            documentViewHolder.rootView.setOnClickListener(new ItemClickListener(documentViewHolder, pdfFile, position));
        }
    }
}
