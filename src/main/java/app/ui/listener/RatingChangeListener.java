/*
 * Reacts when the user changes the rating bar. A rating of four or more opens the app's Play Store
 * page. For any rating the user gives, it then stores user_rating as true, dismisses the shared
 * dialog and starts ExitHelper. Changes not made by the user are ignored.
 */
package app.ui.listener;

import android.content.Intent;

import app.ads.DialogHelper;
import app.ads.MimeConstants;
import app.color.format.AppUtils;
import app.prefs.PreferenceStore;
import com.tordania.pdfreader.pdfeditor.pdfscanner.other.SimpleRatingBar;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.ExitHelper;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RatingChangeListener implements SimpleRatingBar.OnRatingChangeListener {

    public final PdfViewerActivity activity;

    public RatingChangeListener(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }

    @Override
    public final void onRatingChanged(SimpleRatingBar ratingBar, float rating, boolean fromUser) {
        PdfViewerActivity pdfViewerActivity = this.activity;
        int i = PdfViewerActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(pdfViewerActivity, "this$0");
        // With fromUser false, everything is skipped, so setting the bar in code triggers none of
        // this.
        if (fromUser) {
            // High ratings are sent to the store page
            if (rating >= 4.0f) {
                // The link is built from the runtime package name; e.g. 3.5 skips this step, while
                // 4.0 opens the page.
                AppUtils.openUrl(pdfViewerActivity, Intrinsics.stringPlus("https://play.google.com/store/apps/details?id=", pdfViewerActivity.getPackageName()));
            }
            PreferenceStore preferences = pdfViewerActivity.getViewModel().repository.tinyDb;
            String mimeType = MimeConstants.pdfMimeType;
            // Stored for any rating, low or high, so it records that a rating was given, not its
            // value.
            preferences.putBoolean("user_rating", true);
            DialogHelper.activity = pdfViewerActivity;
            DialogHelper dialogHelper = DialogHelper.instance;
            if (dialogHelper == null) {
                dialogHelper = new DialogHelper(null);
                DialogHelper.instance = dialogHelper;
            }
            // The dialog is dismissed before ExitHelper starts.
            dialogHelper.dismiss();
            Intrinsics.checkNotNullParameter(pdfViewerActivity, "context");
            Intent intent = new Intent(pdfViewerActivity, ExitHelper.class);
            intent.addFlags(276922368);
            pdfViewerActivity.startActivity(intent);
        }
    }
}
