/*
 * Stores a row's root view plus a main and a more-options PdfFile callback; OptionsClickListener
 * calls the first and MoreOptionsItemListener the second. It mirrors DocumentOptionsViewHolder
 * field for field but is a distinct type, so listeners for one cannot target the other.
 */
package app.ui.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.translate.PdfFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionsViewHolder extends RecyclerView.ViewHolder {
    public Function2<? super PdfFile, ? super Integer, Unit> clickListener;
    public Function2<? super PdfFile, ? super Integer, Unit> moreOptionsClickListener;
    public View rootView;

    public OptionsViewHolder(View view, Function2<? super PdfFile, ? super Integer, Unit> clickListener,
            Function2<? super PdfFile, ? super Integer, Unit> moreOptionsClickListener) {
        super(view);
        this.rootView = view;
        this.clickListener = clickListener;
        this.moreOptionsClickListener = moreOptionsClickListener;
    }
}
