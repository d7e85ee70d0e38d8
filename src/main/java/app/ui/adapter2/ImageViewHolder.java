/*
 * Holds an image item's root view and the TblImages callback that ImageClickListener invokes. It
 * has the same shape as ImageRowViewHolder but is a separate type.
 */
package app.ui.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    public Function2<? super TblImages, ? super Integer, Unit> clickListener;

    public ImageViewHolder(View view, Function2<? super TblImages, ? super Integer, Unit> clickListener) {
        super(view);
        this.rootView = view;
        this.clickListener = clickListener;
    }
}
