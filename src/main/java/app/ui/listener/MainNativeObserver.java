/*
 * Observes a Boolean readiness value. Each time true is delivered, it asks NativeAdLoader to load
 * a native ad using the main_native string resource, and each loaded ad is passed to a new
 * MainNativeAdListener for the main screen.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import app.ads.NativeAdLoader;

public final class MainNativeObserver implements Observer {
    public final MainActivity mainActivity;

    public MainNativeObserver(MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onChanged(Object isReady) {
        MainActivity activity = this.mainActivity;
        // Unboxing throws NullPointerException if a null value is posted.
        Boolean ready = (Boolean) isReady;
        boolean firstOpen = MainActivity.isFirstOpen;
        if (ready) {
            String string = activity.getString(R.string.main_native);
            NativeAdLoader.loadAd(activity, 1, string, 1, ad -> { new MainNativeAdListener(activity).onNativeAdLoaded(ad); return kotlin.Unit.INSTANCE; });
        }
    }
}
