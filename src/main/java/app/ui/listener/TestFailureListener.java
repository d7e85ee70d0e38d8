/*
 * Provides one shared failure listener for a Play services Task; it accepts the exception and does
 * nothing with it.
 */
package app.ui.listener;

import com.google.android.gms.tasks.OnFailureListener;

public final class TestFailureListener implements OnFailureListener {
    public static final TestFailureListener INSTANCE = new TestFailureListener();

    @Override
    public final void onFailure(Exception exc) {
        // Failures are ignored
    }
}
