/*
 * Handles a click on one document row by passing the PdfFile and position captured at construction
 * to the DocumentViewHolder's bookmarkClickListener. If the row is rebound to another item, it
 * needs a new listener, or the old values are sent.
 */
package app.ui.adapter2;

import android.view.View;

import app.translate.PdfFile;

public final class BookmarkClickListener implements View.OnClickListener {
    public final DocumentViewHolder holder;
    public final PdfFile data;
    public final int position;

    public BookmarkClickListener(DocumentViewHolder documentViewHolder, PdfFile pdfFile, int position) {
        this.holder = documentViewHolder;
        this.data = pdfFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.holder.bookmarkClickListener.invoke(this.data, this.position);
    }
}
