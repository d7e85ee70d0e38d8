/*
 * Runs a callback once a view has been laid out with a nonzero size. Layout passes where the
 * measured width or height is still 0 are ignored. On the first pass where both are positive, the
 * listener unregisters itself before calling onReady, so the callback fires once per registration.
 */
package app.ads;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnLayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onReady;

    public OnLayoutReadyListener(View view, kotlin.jvm.functions.Function0<kotlin.Unit> onReady) {
        this.view = view;
        this.onReady = onReady;
    }

    @Override
    public void onGlobalLayout() {
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            onReady.invoke();
        }
    }
}
