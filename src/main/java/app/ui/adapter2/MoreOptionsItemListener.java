/*
 * Counterpart of MoreOptionsClickListener for OptionsViewHolder: a click passes the captured
 * PdfFile and position to that holder's moreOptionsClickListener.
 */
package app.ui.adapter2;

import android.view.View;

import app.translate.PdfFile;

public final class MoreOptionsItemListener implements View.OnClickListener {
    public final OptionsViewHolder holder;
    public final PdfFile data;
    public final int position;

    public MoreOptionsItemListener(OptionsViewHolder optionsViewHolder, PdfFile pdfFile, int position) {
        this.holder = optionsViewHolder;
        this.data = pdfFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.holder.moreOptionsClickListener.invoke(this.data, this.position);
    }
}
