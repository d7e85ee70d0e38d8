/*
 * Holds a document row's root view, a showBookmark flag and two PdfFile callbacks.
 * ItemClickListener invokes clickListener and BookmarkClickListener invokes bookmarkClickListener,
 * each passing the file and position it captured.
 */
package app.ui.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.translate.PdfFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DocumentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Both callbacks are public and read at click time, so reassigning one here changes every
     * listener already attached to this holder.
     */
    public Function2<? super PdfFile, ? super Integer, Unit> bookmarkClickListener;
    public Function2<? super PdfFile, ? super Integer, Unit> clickListener;
    public boolean showBookmark;
    public View rootView;

    public DocumentViewHolder(View view, Function2<? super PdfFile, ? super Integer, Unit> clickListener,
            Function2<? super PdfFile, ? super Integer, Unit> bookmarkClickListener, boolean showBookmark) {
        super(view);
        this.rootView = view;
        this.clickListener = clickListener;
        this.bookmarkClickListener = bookmarkClickListener;
        this.showBookmark = showBookmark;
    }
}
