/*
 * On click, sends the captured PdfFile and position to the DocumentViewHolder's clickListener,
 * while BookmarkClickListener targets the same holder's bookmark callback.
 */
package app.ui.adapter2;

import android.view.View;

import app.translate.PdfFile;

public final class ItemClickListener implements View.OnClickListener {
    public final DocumentViewHolder holder;
    public final PdfFile data;
    public final int position;

    public ItemClickListener(DocumentViewHolder documentViewHolder, PdfFile pdfFile, int position) {
        this.holder = documentViewHolder;
        this.data = pdfFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.holder.clickListener.invoke(this.data, this.position);
    }
}
