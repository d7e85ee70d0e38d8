/*
 * Animator update listener whose callback does nothing on any frame.
 */
package app.ads;

import android.animation.ValueAnimator;

public class EmptyAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
    }
}
