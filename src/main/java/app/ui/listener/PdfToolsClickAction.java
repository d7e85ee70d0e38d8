/*
 * Carries out the action for one entry of the PDF tools screen, chosen by the index fixed at
 * construction. Each entry logs its name through Timber and starts a screen. That screen is the
 * camera screen by class name, the file picker with a "type" extra, the merge screen, or the
 * subscription screen. Merge and text extraction go ahead only when ads are removed; otherwise the
 * user is sent to the subscription screen. An index outside 0 to 7 does nothing.
 */
package app.ui.listener;

import android.content.Context;
import android.content.Intent;

import app.color.format.AppUtils;
import app.viewmodel.SearchViewModel;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PDFToolsActivity;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.SubscriptionActivity;

public final class PdfToolsClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    /**
     * Position of the tapped entry: 0 to 7 map to actions, and any other value is a no-op.
     */
    public final int index;
    public final PDFToolsActivity activity;

    public PdfToolsClickAction(int index, PDFToolsActivity pDFToolsActivity) {
        super(0);
        this.index = index;
        this.activity = pDFToolsActivity;
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0:
            {
                // Timber.tag applies only to the next log call, so it must directly precede the i
                // call.
                timber.log.Timber.tag("PDFToolsActivity");
                timber.log.Timber.i("Create PDF Clicked");
                PDFToolsActivity toolsActivity = this.activity;
                Intent intent = new Intent();
                // The camera screen is started by class name rather than by class reference. The
                // tools screen then finishes, so back does not return to it.
                AppUtils.startActivityByName(toolsActivity, "me.pqpo.smartcropperlib.view.activity.CameraActivity", intent);
                toolsActivity.finish();
                return kotlin.Unit.INSTANCE;

            }
            case 1:
            {
                timber.log.Timber.tag("PDFToolsActivity");
                timber.log.Timber.i("Edit PDF Clicked");
                this.activity.startActivity(new Intent((Context) this.activity, (Class<?>) AllFilesActivity.class));
                return kotlin.Unit.INSTANCE;

            }
            case 2:
            {
                timber.log.Timber.tag("PDFToolsActivity");
                timber.log.Timber.i("Merge PDF Clicked");
                // isAdsRemoved is read at click time through the lazily created view model. When
                // it is false, the user is sent to the subscription screen instead of merging.
                if (((SearchViewModel) this.activity.viewModelLazy.getValue()).repository.isAdsRemoved()) {
                    this.activity.startActivity(new Intent((Context) this.activity, (Class<?>) MergeFilesActivity.class));
                } else {
                    this.activity.startActivity(new Intent((Context) this.activity, (Class<?>) SubscriptionActivity.class));
                }
                return kotlin.Unit.INSTANCE;

            }
            case 3:
            {
                timber.log.Timber.tag("PDFToolsActivity");
                timber.log.Timber.i("PDF Signature Clicked");
                Intent intent2 = new Intent((Context) this.activity, (Class<?>) AllFilesActivity.class);
                // Each picker entry sends a different type: 0 for scan, 1 for text extraction, 2
                // for signature and 3 for translation.
                intent2.putExtra("type", 2);
                this.activity.startActivity(intent2);
                return kotlin.Unit.INSTANCE;

            }
            case 4:
            {
                timber.log.Timber.tag("PDFToolsActivity");
                timber.log.Timber.i("Scan PDF Clicked");
                Intent intent2 = new Intent((Context) this.activity, (Class<?>) AllFilesActivity.class);
                intent2.putExtra("type", 0);
                this.activity.startActivity(intent2);
                return kotlin.Unit.INSTANCE;

            }
            case 5:
            {
                timber.log.Timber.tag("PDFToolsActivity");
                timber.log.Timber.i("Extract PDF Text Clicked");
                // Uses the same gate as merge: only users with ads removed reach the picker with
                // type 1.
                if (((SearchViewModel) this.activity.viewModelLazy.getValue()).repository.isAdsRemoved()) {
                    Intent intent2 = new Intent((Context) this.activity, (Class<?>) AllFilesActivity.class);
                    intent2.putExtra("type", 1);
                    this.activity.startActivity(intent2);
                } else {
                    this.activity.startActivity(new Intent((Context) this.activity, (Class<?>) SubscriptionActivity.class));
                }
                return kotlin.Unit.INSTANCE;

            }
            case 6:
            {
                timber.log.Timber.tag("PDFToolsActivity");
                timber.log.Timber.i("Document Translation Clicked");
                Intent intent2 = new Intent((Context) this.activity, (Class<?>) AllFilesActivity.class);
                intent2.putExtra("type", 3);
                this.activity.startActivity(intent2);
                return kotlin.Unit.INSTANCE;

            }
            case 7:
            {
                timber.log.Timber.tag("PDFToolsActivity");
                timber.log.Timber.i("Picture To PDF Clicked");
                // Behaves the same as entry 0: it opens the camera screen and finishes.
                PDFToolsActivity toolsActivity = this.activity;
                Intent intent = new Intent();
                AppUtils.startActivityByName(toolsActivity, "me.pqpo.smartcropperlib.view.activity.CameraActivity", intent);
                toolsActivity.finish();
                return kotlin.Unit.INSTANCE;

            }
        }
        // Reached only for an index that has no case.
        return kotlin.Unit.INSTANCE;
    }
}
