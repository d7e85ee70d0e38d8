/*
 * Forwards a click to the ImageViewHolder's clickListener with the TblImages entity and position
 * fixed when this listener was created. The callback itself is read from the holder on every
 * click.
 */
package app.ui.adapter2;

import android.view.View;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;

public final class ImageClickListener implements View.OnClickListener {
    public final ImageViewHolder holder;
    public final TblImages data;
    public final int position;

    public ImageClickListener(ImageViewHolder imageViewHolder, TblImages tblImages, int position) {
        this.holder = imageViewHolder;
        this.data = tblImages;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.holder.clickListener.invoke(this.data, this.position);
    }
}
