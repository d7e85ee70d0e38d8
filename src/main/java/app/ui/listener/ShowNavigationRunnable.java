/*
 * Reveals MainActivity's navigation layout with a combined fade-in and slide animation.
 */
package app.ui.listener;

import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

public final class ShowNavigationRunnable implements Runnable {
    public final MainActivity fuzz;

    public ShowNavigationRunnable(MainActivity mainActivity) {
        this.fuzz = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = fuzz;
        boolean mintChocolateChip = MainActivity.DEFAULT_FLAG;
        TransitionSet transition = new TransitionSet();
        // Fade(1) is Fade.IN, so the fade applies to appearing views; Slide uses its default edge.
        transition.addTransition(new Fade(1));
        transition.addTransition(new Slide());
        // beginDelayedTransition has to run before the visibility change so that change is
        // captured and animated; 0 below is View.VISIBLE.
        TransitionManager.beginDelayedTransition(mainActivity.getBinding().navigationLayout, transition);
        mainActivity.getBinding().navigationLayout.setVisibility(0);
    }
}
