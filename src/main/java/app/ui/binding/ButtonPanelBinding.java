/*
 * Holds direct references to the views of a panel with a title, subtitle, icon, divider and five
 * buttons, so callers reach each one through a final field instead of looking it up by ID. The
 * constructor receives the views by position, and getRoot hands back the outer ConstraintLayout as
 * the ViewBinding contract requires.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonPanelBinding implements androidx.viewbinding.ViewBinding
{
    public final AppCompatButton firstButton;
    public final AppCompatButton secondButton;
    public final AppCompatButton thirdButton;
    public final AppCompatButton fourthButton;
    public final AppCompatButton fifthButton;
    public final View divider;
    public final ImageView icon;
    public final ConstraintLayout rootView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Arguments are matched by position. The first button parameter fills firstButton, and so on
     * through fifthButton. The first ImageView becomes icon, and the two TextViews become
     * titleText and then subtitleText. The remaining parameters are not stored.
     */
    public ButtonPanelBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3, AppCompatButton appCompatButton4, AppCompatButton appCompatButton5, AppCompatButton appCompatButton6, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, ConstraintLayout constraintLayout3, TextView textView, TextView textView2, View view) {
        this.rootView = constraintLayout;
        this.firstButton = appCompatButton;
        this.secondButton = appCompatButton2;
        this.thirdButton = appCompatButton3;
        this.fourthButton = appCompatButton4;
        this.fifthButton = appCompatButton5;
        this.icon = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.divider = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
