/*
 * Builds a typed holder for a rating dialog from an inflated view. bind finds five child views by
 * ID and stops at the first one missing; otherwise it passes them all to the constructor, which
 * keeps only the root and the rating bar.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.other.SimpleRatingBar;

public final class RatingDialogBinding implements androidx.viewbinding.ViewBinding
{
    public final SimpleRatingBar ratingBar;

    public final ConstraintLayout rootView;
    public RatingDialogBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, TextView textView3, SimpleRatingBar simpleRatingBar) {
        this.rootView = constraintLayout;
        this.ratingBar = simpleRatingBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The lookups run in a fixed order, and the root view is cast to ConstraintLayout only after
     * all five succeed.
     */
    public static RatingDialogBinding bind(View view) {
        String str;
        // i holds the ID of the lookup in progress at every step, so when a check fails it names
        // exactly the view that was missing.
        int i = R.id.btnCancel;
        TextView textView = (TextView) view.findViewById(R.id.btnCancel);
        if (textView != null) {
            i = R.id.btnExit;
            TextView textView2 = (TextView) view.findViewById(R.id.btnExit);
            if (textView2 != null) {
                i = R.id.ivExit;
                ImageView imageView = (ImageView) view.findViewById(R.id.ivExit);
                if (imageView != null) {
                    i = R.id.labelDescription;
                    TextView textView3 = (TextView) view.findViewById(R.id.labelDescription);
                    if (textView3 != null) {
                        i = R.id.ratingBar;
                        SimpleRatingBar simpleRatingBar = (SimpleRatingBar) view.findViewById(R.id.ratingBar);
                        if (simpleRatingBar != null) {
                            return new RatingDialogBinding((ConstraintLayout) view, textView, textView2, imageView, textView3, simpleRatingBar);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if btnCancel and btnExit are found
        // but ivExit is not, i still equals R.id.ivExit and the message names that resource.
        str = "Missing required view with ID: ".concat(view.getResources().getResourceName(i));
        throw new NullPointerException(str);
    }
}
