/*
 * On click, passes the PdfToolModel and position captured for this tool row to the
 * ToolViewHolder's clickListener, not to its bookmarkClickListener.
 */
package app.ui.adapter2;

import android.view.View;

import app.translate.PdfToolModel;

public final class ToolItemClickListener implements View.OnClickListener {
    public final ToolViewHolder holder;
    public final PdfToolModel data;
    public final int position;

    public ToolItemClickListener(ToolViewHolder toolViewHolder, PdfToolModel pdfToolModel, int position) {
        this.holder = toolViewHolder;
        this.data = pdfToolModel;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.holder.clickListener.invoke(this.data, this.position);
    }
}
