/*
 * Copies each Boolean value the observed source emits into the splash activity's showSubscription
 * field, overwriting the previous value, and does nothing else.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.SplashActivity;

public final class SplashObserver implements Observer {
    public final SplashActivity activity;

    public SplashObserver(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SplashActivity splashActivity = this.activity;
        Boolean isSubscribed = (Boolean) obj;

        splashActivity.showSubscription = isSubscribed;
    }
}
