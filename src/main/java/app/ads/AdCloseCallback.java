/*
 * Full-screen ad callback that logs each dismissal and then runs the supplied close action; every
 * other ad event keeps the base class behaviour.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdCloseCallback extends FullScreenContentCallback {

    public final Function0<Unit> onClose;

    public AdCloseCallback(Function0<Unit> function0) {
        this.onClose = function0;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdDismissedFullScreenContent() {
        Log.e("intCallbak", "Callback at on close");
        this.onClose.invoke();
    }
}
