package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for the home grid: two image views and three text views.
 */
public final class HomeGridBinding implements androidx.viewbinding.ViewBinding
{
    public final ImageView first;

    public final TextView rect1;

    public final TextView rect2;

    public final TextView rect3;

    public final ConstraintLayout rootView;

    public final ImageView second;
    /**
     * first and second take the second and third ImageView arguments, not the first. rect1 to
     * rect3 take the TextViews in order.
     */
    public HomeGridBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.first = imageView2;
        this.second = imageView3;
        this.rect1 = textView;
        this.rect2 = textView2;
        this.rect3 = textView3;
    }
}
