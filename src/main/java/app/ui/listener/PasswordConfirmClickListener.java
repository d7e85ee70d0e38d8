/*
 * Confirm-button handler for a password dialog in the PDF viewer. It reads the etPassword field
 * from the dialog's root view. If the field is empty, it shows an enter_password toast and leaves
 * the dialog open. Otherwise it dismisses the shared DialogHelper, stores the text in the screen's
 * password field and reloads the document at the held Uri with that password.
 */
package app.ui.listener;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import app.ads.DialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import androidx.viewbinding.ViewBindings;

public final class PasswordConfirmClickListener implements View.OnClickListener {
    public final View rootView;
    public final PdfViewerActivity activity;
    public final Uri path;

    public PasswordConfirmClickListener(View rootView, PdfViewerActivity activity, Uri path) {
        super();
        this.rootView = rootView;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        View rootView = this.rootView;
        PdfViewerActivity activity = this.activity;
        Uri path = this.path;
        int requestCode = PdfViewerActivity.DEFAULT_VALUE;
        CharSequence text = ((EditText) rootView.findViewById(R.id.etPassword)).getText();
        if (text == null || text.length() == 0) {
            ViewInflater.showToast(activity, R.string.enter_password, "getString(R.string.enter_password)", activity, 0,
                    "Toast\n        .makeText(\u2026         show()\n        }");
        } else {
            DialogHelper.activity = activity;
            DialogHelper helper = DialogHelper.instance;
            if (helper == null) {
                helper = new DialogHelper(null);
                DialogHelper.instance = helper;
            }
            helper.dismiss();
            // The assignment happens inside the argument list, so activity.password is set before
            // loadPdfView runs and equals the value passed to it.
            activity.loadPdfView(path, null, false, activity.password = ((EditText) rootView.findViewById(R.id.etPassword)).getText().toString(), false);
        }
    }
}
