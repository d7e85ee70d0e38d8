/*
 * Holds one row of a RecyclerView list whose binding is a CardItemBinding. The static onItemClick
 * forwards the tapped item and its position to the stored listener.
 */
package app.crop.core.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import imagepicker.model.CountryData;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** One image folder row of the picker; a tap hands the folder and its row to the click listener. */
public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public final androidx.viewbinding.ViewBinding binding;
    public final Function2<? super CountryData, ? super Integer, Unit> clickListener;
    public final boolean multiSelect;

    public CountryViewHolder(androidx.viewbinding.ViewBinding binding, Function2<? super CountryData, ? super Integer, Unit> clickListener, boolean multiSelect) {
        // Because of this cast, only a CardItemBinding may be passed; any other binding throws
        // ClassCastException here.
        super(((app.ui.binding.CardItemBinding) binding).rootView);
        this.binding = binding;
        this.clickListener = clickListener;
        this.multiSelect = multiSelect;
    }

    public static void onItemClick(CountryViewHolder holder, CountryData folder, int position, View view) {
        // With a null listener, a tap does nothing.
        if (holder.clickListener != null) {
            holder.clickListener.invoke(folder, position);
        }
    }
}
