/*
 * Pairs a row's root view with the callback that ImageRowClickListener calls with a TblImages
 * entity and its position; both are public fields set by the constructor.
 */
package app.ui.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageRowViewHolder extends RecyclerView.ViewHolder {
    public Function2<? super TblImages, ? super Integer, Unit> clickListener;
    public View rootView;

    public ImageRowViewHolder(View view, Function2<? super TblImages, ? super Integer, Unit> clickListener) {
        super(view);
        this.rootView = view;
        this.clickListener = clickListener;
    }
}
