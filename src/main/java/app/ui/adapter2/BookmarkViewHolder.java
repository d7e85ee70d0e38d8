/*
 * Keeps a row's root view together with the callback that BookmarkItemClickListener invokes and a
 * showBookmark flag. All three are public mutable fields that the constructor sets from its
 * arguments.
 */
package app.ui.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.translate.PdfFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    public Function2<? super PdfFile, ? super Integer, Unit> bookmarkClickListener;
    public View rootView;
    public boolean showBookmark;

    public BookmarkViewHolder(View view, Function2<? super PdfFile, ? super Integer, Unit> bookmarkClickListener, boolean showBookmark) {
        super(view);
        this.rootView = view;
        this.bookmarkClickListener = bookmarkClickListener;
        this.showBookmark = showBookmark;
    }
}
