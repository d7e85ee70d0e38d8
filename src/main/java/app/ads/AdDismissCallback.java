/*
 * Full-screen ad callback that runs the supplied action when the ad is shown. The dismissal
 * override does nothing, so the action fires on showing, never on close.
 */
package app.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdDismissCallback extends FullScreenContentCallback {

    public final Function0<Unit> onShown;

    public AdDismissCallback(Function0<Unit> function0) {
        this.onShown = function0;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {
        this.onShown.invoke();
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
    }
}
