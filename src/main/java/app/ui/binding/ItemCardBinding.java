/*
 * Exposes a card's title, subtitle, icon, progress bar and nested RecyclerView as final fields,
 * alongside the ConstraintLayout root that getRoot returns.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemCardBinding implements androidx.viewbinding.ViewBinding
{
    public final ImageView icon;

    public final ProgressBar progress;

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootView;

    public final TextView subtitleText;

    public final TextView titleText;
    /**
     * Order matters: the TextView right after the root becomes titleText, and the one after the
     * RecyclerView becomes subtitleText. The inner ConstraintLayout, the CardView and the last
     * TextView are not kept in fields.
     */
    public ItemCardBinding(ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, CardView cardView, ImageView imageView, ProgressBar progressBar, RecyclerView recyclerView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.titleText = textView;
        this.icon = imageView;
        this.progress = progressBar;
        this.recyclerView = recyclerView;
        this.subtitleText = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
