/*
 * Opens a separate scanner app from the viewer, or its store page when that app cannot be started,
 * then closes the bottom sheet. Installation is detected by asking PackageManager for the
 * package's info. A found package is started through its launch intent. Otherwise the store
 * details URL for that package id is opened through AppUtils.openUrl.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import app.ads.BottomSheetDialogHelper;
import app.color.format.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OpenDocumentScannerClickListener implements View.OnClickListener {
    public final PdfViewerActivity activity;
    public OpenDocumentScannerClickListener(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }
    @Override
    public final void onClick(View v) {
        Activity activity = this.activity;
        int i = PdfViewerActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            Intrinsics.checkNotNullParameter("document.scanner.scan.pdf.image.text", "url");
            PackageManager packageManager = activity.getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager()");
            // The app is assumed installed until getPackageInfo throws NameNotFoundException for
            // the package id.
            boolean installed = true;
            try {
                // Flag 1 is PackageManager.GET_ACTIVITIES; only whether the call throws matters
                // here.
                packageManager.getPackageInfo("document.scanner.scan.pdf.image.text", 1);
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }
            if (installed) {
                Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage("document.scanner.scan.pdf.image.text");
                Intrinsics.checkNotNull(launchIntentForPackage);
                Intrinsics.checkNotNullExpressionValue(launchIntentForPackage, "packageManager.getLaunch\u2026ackage(documentScanner)!!");
                activity.startActivity(launchIntentForPackage);
            } else {
                AppUtils.openUrl(activity, Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", "document.scanner.scan.pdf.image.text"));
            }
        } catch (ActivityNotFoundException e) {
            // If startActivity finds no handler, the store page is tried instead, the same as when
            // the package is missing.
            AppUtils.openUrl(activity, Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", "document.scanner.scan.pdf.image.text"));
        }
        // Runs after the launch, after the store fallback, and after the ActivityNotFoundException
        // fallback alike.
        BottomSheetDialogHelper.activity = activity;
        BottomSheetDialogHelper companion = BottomSheetDialogHelper.instance;
        if (companion == null) {
            companion = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = companion;
        }
        companion.dismiss();
    }
}
