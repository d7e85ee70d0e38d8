/*
 * Forwards every touch on the camera preview, together with its ScaleGestureDetector, to
 * CameraActivity.handlePreviewTouch. Each event is reported as consumed, so the view keeps
 * receiving the rest of the gesture.
 */
package app.pdf.batch;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import me.pqpo.smartcropperlib.view.activity.CameraActivity;

public final class ScaleTouchListener implements View.OnTouchListener {
    public final CameraActivity activity;
    public final ScaleGestureDetector gestureDetector;

    public ScaleTouchListener(CameraActivity activity, ScaleGestureDetector gestureDetector) {
        this.activity = activity;
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        CameraActivity.handlePreviewTouch(this.activity, this.gestureDetector, v, event);
        return true;
    }
}
