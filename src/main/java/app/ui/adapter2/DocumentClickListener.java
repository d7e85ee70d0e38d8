/*
 * Bound to a DocumentOptionsViewHolder row, this listener sends the captured PdfFile and position
 * to the holder's main clickListener; MoreOptionsClickListener does the same for the more-options
 * callback.
 */
package app.ui.adapter2;

import android.view.View;

import app.translate.PdfFile;

public final class DocumentClickListener implements View.OnClickListener {
    public final DocumentOptionsViewHolder holder;
    public final PdfFile data;
    public final int position;

    public DocumentClickListener(DocumentOptionsViewHolder documentOptionsViewHolder, PdfFile pdfFile, int position) {
        this.holder = documentOptionsViewHolder;
        this.data = pdfFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.holder.clickListener.invoke(this.data, this.position);
    }
}
