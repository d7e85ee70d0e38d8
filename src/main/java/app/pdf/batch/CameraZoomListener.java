/*
 * Turns pinch gestures into camera zoom. Each scale step multiplies the current zoom ratio by the
 * gesture's scale factor, stores the product on the activity, and applies it only while it stays
 * within the camera's reported range.
 */
package app.pdf.batch;

import android.view.ScaleGestureDetector;

import androidx.camera.core.Camera;
import androidx.camera.core.ZoomState;

import me.pqpo.smartcropperlib.view.activity.CameraActivity;

public final class CameraZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final CameraActivity activity;

    public CameraZoomListener(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        CameraActivity camera = this.activity;
        Camera camera2 = camera.camera;
        if (camera2 != null) {

            ZoomState jState = camera2.getCameraInfo().getZoomState().getValue();
            // With no zoom state available yet, 1.0 is used as the current ratio.
            float currentZoomRatio = jState == null ? 1.0f : jState.getZoomRatio();
            camera.zoomRatio = currentZoomRatio * detector.getScaleFactor();

            ZoomState minimum = camera2.getCameraInfo().getZoomState().getValue();
            float minRatio = minimum == null ? 1.0f : minimum.getMinZoomRatio();
            ZoomState maximum = camera2.getCameraInfo().getZoomState().getValue();
            float maxRatio = maximum == null ? 1.0f : maximum.getMaxZoomRatio();

            // An out-of-range ratio is still stored but not sent to the camera; for example, 1.0 ×
            // 1.2 = 1.2 is applied only if the maximum is at least 1.2.
            if (camera.zoomRatio >= minRatio && camera.zoomRatio <= maxRatio)
                camera2.getCameraControl().setZoomRatio(camera.zoomRatio);
        }
        // Returning true tells the detector that the event was handled.
        return true;
    }

}
