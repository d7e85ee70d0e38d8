/*
 * Wraps the views of a card item, an icon with a title and subtitle under a ConstraintLayout root,
 * as final fields that the constructor sets once.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardItemBinding implements androidx.viewbinding.ViewBinding
{
    public final ImageView icon;

    public final ConstraintLayout rootView;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Only the first ConstraintLayout, the ImageView and the two TextViews are kept, with the
     * title first and the subtitle second. Swapping the TextView arguments swaps which field a
     * caller updates.
     */
    public CardItemBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, CardView cardView, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
