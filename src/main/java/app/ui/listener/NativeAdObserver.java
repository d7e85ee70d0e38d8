package app.ui.listener;

import android.os.RemoteException;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import e.g.b.c.h.a.fx;
import e.g.b.c.h.a.lf0;
import e.g.b.c.h.a.q50;
import e.g.b.c.h.a.r80;

import java.util.Objects;

/**
 * Observer that loads a native ad into the PDF viewer once the observed Boolean turns true.
 */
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
        int i3 = pdfViewerActivity.getResources().getConfiguration().orientation;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bool, "it");
        // Loads only when the value is true and orientation is 1
        // (Configuration.ORIENTATION_PORTRAIT). On false or in landscape, no request is made.
        if (!bool.booleanValue() || i3 != 1) {
            return;
        }
        String ads_id = pdfViewerActivity.getString(R.string.view_native);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ads_id, "getString(R.string.view_native)");
        app.ui.listener.NativeAdListener adListener = new app.ui.listener.NativeAdListener();
        // adListener receives ad events. listener receives the loaded native ad.
        PdfViewerNativeAdListener listener = new PdfViewerNativeAdListener(pdfViewerActivity);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ads_id, "nativeAdId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adListener, "adListener");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listner");
        e.g.b.c.e.l_2.i(pdfViewerActivity, "context cannot be null");
        e.g.b.c.a.y.a.o clientProvider = e.g.b.c.a.y.a.q.f.b;
        q50 adapterCreator = new q50();
        Objects.requireNonNull(clientProvider);
        e.g.b.c.a.y.a.h0 loaderBuilder = (e.g.b.c.a.y.a.h0) new e.g.b.c.a.y.a.l_2(clientProvider, pdfViewerActivity, ads_id, adapterCreator).d(pdfViewerActivity, false);
        // Each configuration step catches its own RemoteException and logs it, so the later steps
        // still run after one fails.
        try {
            loaderBuilder.S1(new r80(listener));
        } catch (RemoteException e2) {
            lf0.h("Failed to add google native ad listener", e2);
        }
        try {
            loaderBuilder.U0(new e.g.b.c.a.y.a.e3(adListener));
        } catch (RemoteException e3) {
            lf0.h("Failed to set AdListener.", e3);
        }
        try {
            loaderBuilder.o3(new fx(4, false, -1, false, 2, null, false, 2));
        } catch (RemoteException e4) {
            lf0.h("Failed to specify native ad options", e4);
        }

        e.g.b.c.a.e_2 adLoader;
        try {
            // Both branches assign adLoader, so the load call below always has a loader.
            adLoader = new e.g.b.c.a.e_2(pdfViewerActivity, loaderBuilder.c(), e.g.b.c.a.y.a.m3.a);
        } catch (RemoteException e6) {
            lf0.e("Failed to build AdLoader.", e6);
            // Fall back to an empty loader when building fails
            e.g.b.c.a.y.a.r2 emptyLoader = new e.g.b.c.a.y.a.r2();
            adLoader = new e.g.b.c.a.e_2(pdfViewerActivity, new e.g.b.c.a.y.a.q2(emptyLoader), e.g.b.c.a.y.a.m3.a);
        }

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(adLoader, "Builder(context, nativeA\u2026\n                .build()");
        e.g.b.c.a.y.a.c2 requestBuilder = new e.g.b.c.a.y.a.c2();

        // Register the test device for ad requests
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        // The request is built from requestBuilder here, so the device id must be added before
        // this line.
        e.g.b.c.a.y.a.d2 adRequest = new e.g.b.c.a.y.a.d2(requestBuilder);

        try {
            // A failed load is logged and not rethrown. No ad appears, and the viewer keeps
            // working.
            adLoader.c.F3(adLoader.a.a(adLoader.b, adRequest), 1);
        } catch (RemoteException e5) {
            lf0.e("Failed to load ads.", e5);
        }

    }
}
