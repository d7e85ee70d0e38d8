/*
 * Ad listener whose only override checks, on a failed load, that the error is non-null and
 * otherwise ignores it.
 */
package app.ui.listener;

public final class NativeAdListener extends com.google.android.gms.ads.AdListener {
    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "p0");
    }
}
