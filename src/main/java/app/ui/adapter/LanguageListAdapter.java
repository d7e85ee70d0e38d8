/*
 * Builds a sectioned language picker. updateLanguages flattens the recent, popular and full lists
 * into one row list of HeaderItem and CountryItem entries, and the rest of the adapter reads that
 * list. Each item's getItemCount serves as its view type, 1 for a header and 2 for a language, so
 * onCreateViewHolder, isHeaderPosition and getItemViewType all branch on that number. The
 * StickyHeaderItemDecoration callbacks use the same list to find and fill the header above any
 * position, with one header layout for every section.
 */
package app.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.StickyHeaderItemDecoration;
import app.translate.LanguageInfo;
import app.translate.RecyclerItemAdapter;
import app.ui.adapter2.ContentClickListener;
import app.ui.adapter2.ContentViewHolder;
import app.ui.adapter2.SimpleViewHolder;
import androidx.viewbinding.ViewBindings;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class LanguageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyHeaderItemDecoration.StickyHeaderCallbacks {
    public Function2<? super LanguageInfo, ? super Integer, Unit> clickListener;
    /**
     * Flat rows in display order, rebuilt by updateLanguages.
     */
    public ArrayList<RecyclerItemAdapter> items;

    /**
     * A language row; getItemCount returns 2, which every check here treats as not a header.
     */
    public static final class CountryItem extends RecyclerItemAdapter {
        public LanguageInfo country;

        public CountryItem(LanguageInfo country) {
            this.country = country;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
            LanguageInfo languageInfo = this.country;
            ((TextView) contentViewHolder.itemView.findViewById(R.id.tvName)).setText(languageInfo.name);
            ((TextView) contentViewHolder.itemView.findViewById(R.id.tvNativeName)).setText(languageInfo.organicName);
            // Selected rows show ivSelection and red names. Other rows hide it with INVISIBLE (4),
            // which keeps its space, and use black and grey text.
            if (languageInfo.selected) {
                ((ImageView) contentViewHolder.itemView.findViewById(R.id.ivSelection)).setVisibility(0);
                ((TextView) contentViewHolder.itemView.findViewById(R.id.tvName)).setTextColor(ContextCompat.getColor(contentViewHolder.itemView.getContext(), R.color.red_700));
                ((TextView) contentViewHolder.itemView.findViewById(R.id.tvNativeName)).setTextColor(ContextCompat.getColor(contentViewHolder.itemView.getContext(), R.color.red_700));
            } else {
                ((ImageView) contentViewHolder.itemView.findViewById(R.id.ivSelection)).setVisibility(4);
                ((TextView) contentViewHolder.itemView.findViewById(R.id.tvName)).setTextColor(ContextCompat.getColor(contentViewHolder.itemView.getContext(), R.color.black));
                ((TextView) contentViewHolder.itemView.findViewById(R.id.tvNativeName)).setTextColor(ContextCompat.getColor(contentViewHolder.itemView.getContext(), R.color.grey_500));
            }
            // The flag icon follows the holder's showBookmark flag: VISIBLE (0) or GONE (8).
            if (contentViewHolder.showBookmark) {
                ((ImageView) contentViewHolder.itemView.findViewById(R.id.ivFlag)).setVisibility(0);
            } else {
                ((ImageView) contentViewHolder.itemView.findViewById(R.id.ivFlag)).setVisibility(8);
            }
            // The click listener is rebuilt on each bind with the current position.
            contentViewHolder.itemView.setOnClickListener(new ContentClickListener(contentViewHolder, languageInfo, position));
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    /**
     * Section title row; getItemCount returns 1, the header view type.
     */
    public static final class HeaderItem extends RecyclerItemAdapter {
        public String title;

        public HeaderItem(String title) {
            this.title = title;
        }

        @Override
        public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SimpleViewHolder simpleViewHolder = (SimpleViewHolder) holder;
            String headerTitle = this.title;
            ((TextView) simpleViewHolder.rootView.findViewById(R.id.tvName)).setText(headerTitle);
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    public LanguageListAdapter(boolean flag, Function2<? super LanguageInfo, ? super Integer, Unit> clickListener, String nativeAdId) {
        this.clickListener = clickListener;
        this.items = new ArrayList<>();
        new HashMap();
    }

    @Override
    public void bindHeader(View view, int position) {
        // Only header rows fill the view; for any other row, or a null view, it is left unchanged.
        if (this.items.get(position) instanceof HeaderItem) {
            TextView textView;
            if (view != null) {
                textView = (TextView) view.findViewById(R.id.tvName);
            } else {
                textView = null;
            }
            if (textView != null) {
                textView.setText(((HeaderItem) this.items.get(position)).title);
            }
        }
    }

    @Override
    public int getHeaderLayoutId(int position) {
        // Every section uses the same header layout, the one onCreateViewHolder inflates for view
        // type 1.
        return R.layout.item_languages_header2;
    }

    @Override
    public int getHeaderPositionForItem(int position) {
        // walk back to the nearest header, or the first row if there is none
        do {
            // With rows [H, C, C, H, C], position 4 returns 3 and position 2 returns 0; a position
            // that is itself a header returns itself.
            if (!isHeaderPosition(position)) {
                position--;
            } else {
                return position;
            }
        } while (position >= 0);
        // Reached only when no header lies at or before the start, after the loop has stepped down
        // to -1.
        return 0;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public boolean isHeaderPosition(int position) {
        // Tests the item's view-type number, so any item class returning 1 counts as a header.
        return this.items.get(position).getItemCount() == 1;
    }

    /**
     * Changes its inputs: matching recent languages get selected set to true and recentLanguages
     * is reordered in place; this method only ever sets flags to true.
     */
    public final void updateLanguages(String selectedLanguageCode, ArrayList<LanguageInfo> recentLanguages, ArrayList<LanguageInfo> popularLanguages, ArrayList<LanguageInfo> allLanguages) {
        this.items.clear();
        LanguageInfo selectedLanguage = null;
        // Every recent entry whose code matches is marked, but only the last match is moved to the
        // front.
        for (LanguageInfo language : recentLanguages) {
            if (Intrinsics.areEqual(language.code, selectedLanguageCode)) {
                language.selected = true;
                selectedLanguage = language;
            }
        }
        if (selectedLanguage != null) {
            // Moves the selected language to the front, so it appears directly under the Recent
            // Languages header.
            recentLanguages.remove(recentLanguages.indexOf(selectedLanguage));
            recentLanguages.add(0, selectedLanguage);
        }
        int recentIndex = 0;
        for (LanguageInfo language : recentLanguages) {
            try {
                // The section header goes in front of the first entry only, so an empty list adds
                // no header.
                if (recentIndex == 0) {
                    this.items.add(new HeaderItem("Recent Languages"));
                }
                this.items.add(new CountryItem(language));
            } catch (Exception ignored) {
            }
            recentIndex++;
        }
        int popularIndex = 0;
        for (LanguageInfo language : popularLanguages) {
            try {
                if (popularIndex == 0) {
                    this.items.add(new HeaderItem("Popular"));
                }
                this.items.add(new CountryItem(language));
            } catch (Exception ignored) {
            }
            popularIndex++;
        }
        LanguageInfo previous = null;
        for (LanguageInfo language : allLanguages) {
            try {
                // A header starts whenever the first character differs from the previous accepted
                // name. For example, Afrikaans, Albanian and Bengali give A, Afrikaans, Albanian,
                // B, Bengali. A null or empty name makes charAt throw, and that language is
                // skipped without becoming previous.
                boolean sameLetter = previous != null && previous.name != null
                        && previous.name.charAt(0) == language.name.charAt(0);
                // each new first letter starts its own header
                if (!sameLetter) {
                    this.items.add(new HeaderItem(String.valueOf(language.name.charAt(0))));
                }
            } catch (Exception ignored) {
                continue;
            }
            try {
                this.items.add(new CountryItem(language));
            } catch (Exception ignored) {
            }
            previous = language;
        }
        // One full refresh after all three sections are built.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).getItemCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerItemAdapter recyclerItemAdapter = this.items.get(position);
        recyclerItemAdapter.bindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 gets a header view; any other type, including 2, gets a language row wired to
        // clickListener.
        if (viewType == 1) {
            View headerView = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_languages_header2, parent, false);
            return new SimpleViewHolder(headerView);
        }
        View itemView = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language2, parent, false);
        Function2<? super LanguageInfo, ? super Integer, Unit> listener = this.clickListener;
        return new ContentViewHolder(itemView, listener, false);
    }
}
