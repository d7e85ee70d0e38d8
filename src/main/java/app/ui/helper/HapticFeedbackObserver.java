/*
 * Tracks the system haptic-feedback setting in hapticEnabled by re-reading it whenever its
 * ContentObserver is notified. The constructor neither reads the setting nor registers the
 * observer, so hapticEnabled starts false.
 */
package app.ui.helper;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Vibrator;
import android.provider.Settings;

public class HapticFeedbackObserver {
    public final Context context;
    public boolean hapticEnabled;
    public Vibrator vibrator;
    public long lastVibrateTime;
    public final ContentObserver settingsObserver;

    public HapticFeedbackObserver(Context context) {
        this.context = context;

        // A null Handler means onChange runs on whichever thread delivers the notification, not on
        // the main thread.
        this.settingsObserver = new ContentObserver(null) {

            @Override
            public void onChange(boolean selfChange) {
                // A missing setting reads as this default of 0, so hapticEnabled becomes true only
                // when the stored value is exactly 1.
                int hapticFeedbackDisabled = 0;

                hapticEnabled = Settings.System.getInt(context.getContentResolver(),
                        Settings.System.HAPTIC_FEEDBACK_ENABLED, hapticFeedbackDisabled) == 1;
            }
        };
    }

}
