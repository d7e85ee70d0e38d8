/*
 * Forwards a click to the BookmarkViewHolder's bookmarkClickListener, passing the PdfFile and
 * position captured when this listener was created.
 */
package app.ui.adapter2;

import android.view.View;

import app.translate.PdfFile;

public final class BookmarkItemClickListener implements View.OnClickListener {
    public final BookmarkViewHolder holder;
    public final PdfFile data;
    public final int position;

    public BookmarkItemClickListener(BookmarkViewHolder bookmarkViewHolder, PdfFile pdfFile, int position) {
        this.holder = bookmarkViewHolder;
        this.data = pdfFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The callback is read from the holder at click time, so replacing
        // holder.bookmarkClickListener later changes what this click runs.
        this.holder.bookmarkClickListener.invoke(this.data, this.position);
    }
}
