/*
 * Holds a document row's root view and two callbacks of the same shape, one for the row itself and
 * one for a more-options control. DocumentClickListener and MoreOptionsClickListener each invoke
 * one of them with a PdfFile and its position.
 */
package app.ui.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.translate.PdfFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DocumentOptionsViewHolder extends RecyclerView.ViewHolder {
    public Function2<? super PdfFile, ? super Integer, Unit> clickListener;
    public Function2<? super PdfFile, ? super Integer, Unit> moreOptionsClickListener;
    public View rootView;

    public DocumentOptionsViewHolder(View view, Function2<? super PdfFile, ? super Integer, Unit> clickListener,
            Function2<? super PdfFile, ? super Integer, Unit> moreOptionsClickListener) {
        super(view);
        this.rootView = view;
        this.clickListener = clickListener;
        this.moreOptionsClickListener = moreOptionsClickListener;
    }
}
