/*
 * Starts a single autofocus action at the centre of the camera preview. The action is cancelled
 * automatically after two seconds. Nothing happens if the activity has no camera bound.
 */
package app.pdf.batch;

import android.graphics.PointF;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPoint;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import me.pqpo.smartcropperlib.view.activity.CameraActivity;

public final class FocusMeteringTask extends Lambda implements Function0 {
    public final CameraActivity activity;

    public FocusMeteringTask(CameraActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        PointF pointF = new PointF(.5f, .5f);
        // Coordinates are normalized, so (0.5, 0.5) is the centre of the preview; 0.15 is the
        // point's size as a fraction of the preview.
        MeteringPoint meteringPoint = new MeteringPoint(pointF.x, pointF.y, 0.15f, null);

        // Flag 1 is FocusMeteringAction.FLAG_AF, so only autofocus is requested, not exposure or
        // white balance.
        FocusMeteringAction.Builder builder = new FocusMeteringAction.Builder(meteringPoint, 1);

        TimeUnit autoCancelDurationUnit = TimeUnit.SECONDS;
        // The action is cancelled automatically two seconds after it starts.
        builder.setAutoCancelDuration(2L, autoCancelDurationUnit);

        FocusMeteringAction action = builder.build();

        Camera camera = activity.camera;
        if (camera != null) {
            CameraControl transformFuture = camera.getCameraControl();
            if (transformFuture != null)
                transformFuture.startFocusAndMetering(action);
        }

        return Unit.INSTANCE;
    }
}
