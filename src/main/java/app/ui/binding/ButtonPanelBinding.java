package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a panel of buttons with an icon, a title, a hint and a divider.
 */
public final class ButtonPanelBinding implements androidx.viewbinding.ViewBinding
{
    public final AppCompatButton btn1;
    public final AppCompatButton btn2;
    public final AppCompatButton btn3;
    public final AppCompatButton btn4;
    public final AppCompatButton btn5;
    public final View divider;
    public final ImageView ivIcon;
    public final ConstraintLayout rootView;
    public final TextView tvHint;
    public final TextView tvTitle;

    /**
     * btn1 to btn5 take the first five button arguments in order. ivIcon takes the first
     * ImageView, and tvTitle and tvHint take the two TextViews in order.
     */
    public ButtonPanelBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, AppCompatButton appCompatButton3, AppCompatButton appCompatButton4, AppCompatButton appCompatButton5, AppCompatButton appCompatButton6, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, ConstraintLayout constraintLayout3, TextView textView, TextView textView2, View view) {
        this.rootView = constraintLayout;
        this.btn1 = appCompatButton;
        this.btn2 = appCompatButton2;
        this.btn3 = appCompatButton3;
        this.btn4 = appCompatButton4;
        this.btn5 = appCompatButton5;
        this.ivIcon = imageView;
        this.tvTitle = textView;
        this.tvHint = textView2;
        this.divider = view;
    }
}
