/*
 * On click, passes the captured TblImages entity and position to the ImageRowViewHolder's
 * clickListener. If the row is rebound without a new listener, the old values are sent.
 */
package app.ui.adapter2;

import android.view.View;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;

public final class ImageRowClickListener implements View.OnClickListener {
    public final ImageRowViewHolder holder;
    public final TblImages data;
    public final int position;

    public ImageRowClickListener(ImageRowViewHolder imageRowViewHolder, TblImages tblImages, int position) {
        this.holder = imageRowViewHolder;
        this.data = tblImages;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.holder.clickListener.invoke(this.data, this.position);
    }
}
