/*
 * Gives typed access to a list layout with a title, icon, progress bar and RecyclerView, plus an
 * inner contentLayout, all set once in the constructor.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemListBinding implements androidx.viewbinding.ViewBinding
{
    public final ConstraintLayout contentLayout;

    public final ImageView icon;

    public final ProgressBar progress;

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootView;

    public final TextView titleText;
    /**
     * Three ConstraintLayouts arrive: the first becomes rootView, the third becomes contentLayout,
     * and the second is not stored. Of the two TextViews, only the first is kept, as titleText.
     */
    public ItemListBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ProgressBar progressBar, ConstraintLayout constraintLayout3, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.progress = progressBar;
        this.contentLayout = constraintLayout3;
        this.recyclerView = recyclerView;
        this.titleText = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
