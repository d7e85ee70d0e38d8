/*
 * Zero-argument action for the PDF viewer that closes the shared dialog and then exits the app
 * through ExitHelper.
 */
package app.ui.listener;

import app.ads.DialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.ExitHelper;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PdfExitAction extends Lambda implements Function0 {

    public final PdfViewerActivity activity;

    public PdfExitAction(final PdfViewerActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        DialogHelper.activity = this.activity;
        DialogHelper instance = DialogHelper.instance;
        if (instance == null) {
            instance = new DialogHelper(null);
            DialogHelper.instance = instance;
        }
        // Dismiss comes first, so the dialog is closed before exitApp runs; the helper is created
        // only if none exists yet.
        instance.dismiss();
        ExitHelper.exitApp(this.activity);
        return Unit.INSTANCE;
    }
}
