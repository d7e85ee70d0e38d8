/*
 * Holds the views of the main screen so that screen code reaches them through fields. These are a
 * top bar with back and menu icons, a title and subtitle, tabs over a ViewPager, a bottom bar with
 * two buttons, a floating action button and a native ad view. The views come from one positional
 * constructor, and getRoot returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class MainScreenBinding implements androidx.viewbinding.ViewBinding
{
    public final NativeAdView adView;
    public final LinearLayout bottomBar;
    public final AppCompatButton btnLeft;
    public final AppCompatButton btnRight;
    public final ImageView ivBack;
    public final ImageView ivMenu;
    public final FloatingActionButton mainFab;
    public final ConstraintLayout rootView;
    public final TabLayout tabs;
    public final Toolbar toolbar;
    public final TextView tvSubt;
    public final TextView tvTitle;
    public final ViewPager viewPager;
    public final ConstraintLayout topBar;
    public final LinearLayout navigationLayout;
    /** The native ad's views inside adView. */
    public TextView tvAdTitle;
    /**
     * Unlike the final fields, these four are not set by the constructor, so they hold null until
     * other code assigns them.
     */
    public TextView tvAdBody;
    public AppCompatButton btnAdCallToAction;
    public ImageView ivAdIcon;
    /**
     * The mapping is by position and easy to shift. The first ImageView is ivBack and the second
     * is ivMenu. The first LinearLayout is navigationLayout and the second is bottomBar. The third
     * ConstraintLayout is topBar. tvTitle takes the first TextView and tvSubt the third. The
     * second ConstraintLayout, the third ImageView and the second, fourth and fifth TextViews are
     * not stored.
     */
    public MainScreenBinding(ConstraintLayout constraintLayout, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, FloatingActionButton floatingActionButton, ImageView imageView, ConstraintLayout constraintLayout2, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, LinearLayout linearLayout2, NativeAdView nativeAdView, ConstraintLayout constraintLayout3, TabLayout tabLayout, Toolbar toolbar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, ViewPager viewPager) {
        this.rootView = constraintLayout;
        this.btnLeft = appCompatButton;
        this.btnRight = appCompatButton2;
        this.mainFab = floatingActionButton;
        this.ivBack = imageView;
        this.ivMenu = imageView2;
        this.bottomBar = linearLayout2;
        this.adView = nativeAdView;
        this.tabs = tabLayout;
        this.toolbar = toolbar;
        this.tvTitle = textView;
        this.tvSubt = textView3;
        this.viewPager = viewPager;
        this.topBar = constraintLayout3;
        this.navigationLayout = linearLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
