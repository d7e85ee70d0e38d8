/*
 * On click, invokes the DocumentOptionsViewHolder's moreOptionsClickListener rather than its
 * clickListener, passing the PdfFile and position captured when the listener was built.
 */
package app.ui.adapter2;

import android.view.View;

import app.translate.PdfFile;

public final class MoreOptionsClickListener implements View.OnClickListener {
    public final DocumentOptionsViewHolder holder;
    public final PdfFile data;
    public final int position;

    public MoreOptionsClickListener(DocumentOptionsViewHolder documentOptionsViewHolder, PdfFile pdfFile, int position) {
        this.holder = documentOptionsViewHolder;
        this.data = pdfFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.holder.moreOptionsClickListener.invoke(this.data, this.position);
    }
}
