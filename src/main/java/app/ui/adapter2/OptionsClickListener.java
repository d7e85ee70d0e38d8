/*
 * Calls the OptionsViewHolder's clickListener with the PdfFile and position captured at
 * construction whenever the attached view is clicked.
 */
package app.ui.adapter2;

import android.view.View;

import app.translate.PdfFile;

public final class OptionsClickListener implements View.OnClickListener {
    public final OptionsViewHolder holder;
    public final PdfFile data;
    public final int position;

    public OptionsClickListener(OptionsViewHolder optionsViewHolder, PdfFile pdfFile, int position) {
        this.holder = optionsViewHolder;
        this.data = pdfFile;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.holder.clickListener.invoke(this.data, this.position);
    }
}
