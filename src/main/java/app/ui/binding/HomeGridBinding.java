/*
 * Holds two icons and three text labels of a grid layout together with its root, all passed in
 * through the constructor and exposed as final fields.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HomeGridBinding implements androidx.viewbinding.ViewBinding
{
    public final ImageView firstIcon;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final ConstraintLayout rootView;

    public final ImageView secondIcon;
    /**
     * The first ImageView argument is not kept: firstIcon takes the second and secondIcon the
     * third. The three TextViews go to firstText, secondText and thirdText in order. Of the three
     * ConstraintLayouts, only the first is stored, as rootView.
     */
    public HomeGridBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.firstIcon = imageView2;
        this.secondIcon = imageView3;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
