/*
 * Shows Drive API file entries in a RecyclerView. The adapter keeps a list of RecyclerItemAdapter
 * entries, asks each entry for its view type, and hands binding to that entry. It creates every
 * holder itself from one row layout, wrapped in a HomeGridBinding and a FileViewHolder.
 * DriveFileItem is the entry kind defined here: it fills the row's texts and icons from its File
 * and attaches click and more-options listeners that carry the file and its position. The two
 * callbacks and the showOptions flag given to the constructor are passed to each holder it
 * creates.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.api.services.drive.model.File;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import app.ads.MimeConstants;
import app.ui.binding.HomeGridBinding;
import app.color.format.AppUtils;
import app.translate.RecyclerItemAdapter;
import app.ui.adapter2.FileClickListener;
import app.ui.adapter2.FileMoreOptionsListener;
import app.ui.adapter2.FileViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DriveFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed unchanged to every FileViewHolder built by onCreateViewHolder.
     */
    public boolean showOptions;
    /**
     * Entries are read by index on every call and nothing here notifies on change, so callers that
     * edit this list must notify the adapter themselves.
     */
    public ArrayList<RecyclerItemAdapter> items;
    /**
     * Intrinsics checks throw NullPointerException for a null callback or nativeAdId before any
     * field is set.
     */
    public DriveFilesAdapter(Function2<? super File, ? super Integer, Unit> clickListener, Function3<? super File, ? super Integer, ? super View, Unit> moreOptionsClickListener, String nativeAdId, boolean showOptions) {
        super();
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(moreOptionsClickListener, "moreOptionsClickListener");
        Intrinsics.checkNotNullParameter(nativeAdId, "nativeAdId");
        this.clickListener = clickListener;
        this.moreOptionsClickListener = moreOptionsClickListener;
        this.showOptions = showOptions;
        this.items = new ArrayList<>();
        HashMap<Integer, Object> hashMap = new HashMap<>();
    }


    /**
     * Pairs one File with the view type the adapter reports for that entry's position.
     */
    public static final class DriveFileItem extends RecyclerItemAdapter {
        public int viewType;
        public File file;
        public DriveFileItem(File file, int viewType) {
            super();
            Intrinsics.checkNotNullParameter(file, "country");
            this.file = file;
            this.viewType = viewType;
        }
        /**
         * Returns the stored view type, not a count; DriveFilesAdapter.getItemViewType reads it
         * under this name.
         */
        @Override
        public int getItemCount() {
            return this.viewType;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast assumes the holder came from DriveFilesAdapter.onCreateViewHolder, which
            // only builds FileViewHolder. A binding of any other class leaves the row untouched.
            Intrinsics.checkNotNullParameter(holder, "holder");
            FileViewHolder viewHolder = (FileViewHolder) holder;
            File data = this.file;
            Intrinsics.checkNotNullParameter(data, "data");
            ViewBinding aVar = viewHolder.binding;
            if (aVar instanceof HomeGridBinding) {
                HomeGridBinding homeGridBinding = (HomeGridBinding) aVar;
                homeGridBinding.secondText.setText(data.getName());
                TextView textView = homeGridBinding.firstText;
                Context context = homeGridBinding.thirdText.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.tvSize.context");
                // The modified time is turned into its millisecond value before it is formatted.
                textView.setText(AppUtils.formatDate(context, data.getModifiedTime().getValue(), true));
                TextView textView2 = homeGridBinding.thirdText;
                Context context2 = textView2.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "it.tvSize.context");
                textView2.setText(AppUtils.formatSize(context2, data.getSize()));
                // Intrinsics.areEqual compares with equals and accepts null, so a file with no
                // MIME type gets the generic icon.
                if (Intrinsics.areEqual(data.getMimeType(), MimeConstants.pdfMimeType)) {
                    homeGridBinding.firstIcon.setImageResource(R.drawable.ic_pdf);
                } else {
                    homeGridBinding.firstIcon.setImageResource(R.drawable.ic_unknown_file_picker);
                }
                // The holder's showBookmark flag decides whether secondIcon shows; its listener is
                // set either way.
                if (viewHolder.showBookmark) {
                    homeGridBinding.secondIcon.setVisibility(View.VISIBLE);
                } else {
                    homeGridBinding.secondIcon.setVisibility(View.GONE);
                }
                // Both listeners capture this file and the bind-time position, so a recycled row
                // gets fresh listeners on its next bind.
                homeGridBinding.secondIcon.setOnClickListener(new FileMoreOptionsListener(viewHolder, data, position));
                homeGridBinding.rootView.setOnClickListener(new FileClickListener(viewHolder, data, position));

            }

        }

    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * The parameter carries the position. The type is whatever the entry at that index returns
     * from getItemCount, for example 3 for a DriveFileItem built with viewType 3.
     */
    @Override
    public int getItemViewType(int viewType) {
        return this.items.get(viewType).getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        ((RecyclerItemAdapter)obj).bindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View inflate = from.inflate(R.layout.item_recent_file_list, parent, false);
        int i = R.id.clButtons;
        ConstraintLayout constraintLayout = inflate.findViewById(R.id.clButtons);
        if (constraintLayout != null) {
            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
            i = R.id.ivBookmark;
            ImageView imageView = inflate.findViewById(R.id.ivBookmark);
            if (imageView != null) {
                i = R.id.ivLogo;
                ImageView imageView2 = inflate.findViewById(R.id.ivLogo);
                if (imageView2 != null) {
                    i = R.id.ivMenu;
                    ImageView imageView3 = inflate.findViewById(R.id.ivMenu);
                    if (imageView3 != null) {
                        i = R.id.ivSelection;
                        ImageView imageView4 = inflate.findViewById(R.id.ivSelection);
                        if (imageView4 != null) {
                            i = R.id.tvDate;
                            TextView textView = inflate.findViewById(R.id.tvDate);
                            if (textView != null) {
                                i = R.id.tvName;
                                TextView textView2 = inflate.findViewById(R.id.tvName);
                                if (textView2 != null) {
                                    i = R.id.tvSize;
                                    TextView textView3 = inflate.findViewById(R.id.tvSize);
                                    if (textView3 != null) {
                                        // The inflated root is passed in two argument slots.
                                        HomeGridBinding binding = new HomeGridBinding(constraintLayout2, constraintLayout, constraintLayout2, imageView, imageView2, imageView3, imageView4, textView, textView2, textView3);
                                        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
                                        return new FileViewHolder(binding, clickListener, moreOptionsClickListener, showOptions);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
    /**
     * Kept as fields so every new holder is built with the same pair of callbacks.
     */
    public Function2<? super File, ? super Integer, Unit> clickListener;
    public Function3<? super File, ? super Integer, ? super View, Unit> moreOptionsClickListener;
}
