package app.ui.listener;

import android.net.Uri;
import android.view.View;

import com.shockwave.pdfium.PdfPasswordException;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.pdfviewer.PDFView;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import app.ads.DialogHelper;

/**
 * Hears the viewer's load failures: a document that needs a password asks for it, and Open
 * reloads the file with the typed password (a wrong one fails again and asks again).
 */
public final class PdfViewerHolder implements PDFView.OnErrorListener {
    public final PdfViewerActivity activity;

    public PdfViewerHolder(PdfViewerActivity pdfViewerActivity) {
        this.activity = pdfViewerActivity;
    }

    @Override
    public void onError(Throwable error) {
        if (!(error instanceof PdfPasswordException) || activity.pdfFile == null) {
            return;
        }
        View dialogView = activity.getLayoutInflater().inflate(R.layout.dialog_enter_password, null, false);
        dialogView.findViewById(R.id.btnCancel).setOnClickListener(new BackPressClickListener(activity));
        dialogView.findViewById(R.id.btnOpen).setOnClickListener(
                new PasswordConfirmClickListener(dialogView, activity, Uri.parse(activity.filePrefix + activity.pdfFile.path)));
        DialogHelper.activity = activity;
        DialogHelper dialog = DialogHelper.getInstance().createDialog(dialogView, false, 0.85f);
        if (dialog != null) {
            dialog.show();
        }
    }
}
