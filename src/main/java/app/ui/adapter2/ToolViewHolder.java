/*
 * Holds a tool row's root view and two callbacks, each taking a PdfToolModel and a position;
 * ToolItemClickListener invokes clickListener. The constructor takes clickListener before
 * bookmarkClickListener, the reverse of the field order, and both have the same type, so swapping
 * the arguments would swap the handlers without a compile error.
 */
package app.ui.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.translate.PdfToolModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolViewHolder extends RecyclerView.ViewHolder {
    public Function2<? super PdfToolModel, ? super Integer, Unit> bookmarkClickListener;
    public Function2<? super PdfToolModel, ? super Integer, Unit> clickListener;
    public View rootView;

    public ToolViewHolder(View view, Function2<? super PdfToolModel, ? super Integer, Unit> clickListener,
            Function2<? super PdfToolModel, ? super Integer, Unit> bookmarkClickListener) {
        super(view);
        this.rootView = view;
        this.clickListener = clickListener;
        this.bookmarkClickListener = bookmarkClickListener;
    }
}
