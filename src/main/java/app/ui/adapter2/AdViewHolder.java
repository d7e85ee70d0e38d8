/*
 * Holds a list row's root view and a callback that takes an integer and an object; the constructor
 * stores only the view and that callback.
 */
package app.ui.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public Function2<? super Integer, Object, Unit> callback;
    public View rootView;

    public AdViewHolder(View view, String admobId, String facebookId, Function2<? super Integer, Object, Unit> callback) {
        super(view);
        this.rootView = view;
        this.callback = callback;
    }
}
