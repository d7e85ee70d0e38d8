/*
 * Observer on PdfViewerActivity that starts loading one native ad when it receives true while the
 * screen is in portrait. It reads the ad unit id from R.string.view_native and builds an AdLoader
 * that hands the loaded ad to a PdfViewerNativeAdListener for the activity and failures to a
 * NativeAdListener. It then issues a default AdRequest.
 */
package app.ui.listener;


import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;



public final class NativeAdObserver implements androidx.lifecycle.Observer {
    public final PdfViewerActivity activity;

    public NativeAdObserver(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        PdfViewerActivity pdfViewerActivity = this.activity;
        Boolean bool = (Boolean) obj;
        int i2 = PdfViewerActivity.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfViewerActivity, "this$0");
        // An orientation value of 1 is Configuration.ORIENTATION_PORTRAIT; any other orientation
        // skips the load.
        int i3 = pdfViewerActivity.getResources().getConfiguration().orientation;
        // A null value fails this check and throws before any ad work starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
        // Both conditions must hold: false, or true in landscape, returns at once, while each true
        // value seen in portrait starts a new load, so repeated true values request repeated ads.
        if (!bool.booleanValue() || i3 != 1) {
            return;
        }
        String ads_id = pdfViewerActivity.getString(R.string.view_native);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ads_id, "getString(R.string.view_native)");
        app.ui.listener.NativeAdListener adListener = new app.ui.listener.NativeAdListener();
        PdfViewerNativeAdListener listener = new PdfViewerNativeAdListener(pdfViewerActivity);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ads_id, "nativeAdId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adListener, "adListener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listner");
        // The loader takes the loaded-ad listener, the ad listener and the native options, then
        // loads one ad. A failed load reaches adListener only; the viewer keeps working.
        com.google.android.gms.ads.AdLoader adLoader = new com.google.android.gms.ads.AdLoader.Builder(pdfViewerActivity, ads_id)
                .forNativeAd(listener)
                .withAdListener(adListener)
                .withNativeAdOptions(new com.google.android.gms.ads.nativead.NativeAdOptions.Builder().build())
                .build();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adLoader, "Builder(context, nativeA\u2026\n                .build()");
        // loadAd returns immediately; the ad arrives later through listener, and a failure arrives
        // through adListener.
        adLoader.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}
