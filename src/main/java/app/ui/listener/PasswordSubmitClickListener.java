/*
 * Submits the password typed into a dialog to open a protected PDF for merging. An empty field
 * only shows the enter-password toast. Otherwise the file is opened read-only and given to
 * PdfiumCore with the typed text. On success the shared dialog is dismissed and the opened
 * PdfDocument goes to onResult. Any exception is reported as an incorrect password.
 */
package app.ui.listener;

import android.app.Activity;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import app.ads.DialogHelper;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class PasswordSubmitClickListener implements View.OnClickListener {
    public final View view;

    public final MergeFilesActivity activity;

    public final File file;

    /**
     * Receives the opened PdfDocument, and is called only after the dialog has been dismissed.
     */
    public final Function1 onResult;

    public PasswordSubmitClickListener(View view, MergeFilesActivity activity, File file,
                                Function1 onResult) {
        this.view = view;
        this.activity = activity;
        this.file = file;
        this.onResult = onResult;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        Activity activity = this.activity;
        File file = this.file;
        Function1 onResult = this.onResult;
        int i = MergeFilesActivity.NO_SELECTION_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(file, "$file");
        Intrinsics.checkNotNullParameter(onResult, "$onResult");
        CharSequence text = ((EditText) view.findViewById(R.id.etNumber)).getText();

        // Null and zero-length text both count as empty. A string of spaces is passed on and tried
        // as a password.
        if (!(text == null || text.length() == 0)) {
            try {
                ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                PdfDocument pdfDocument;
                // If Pdfium fails, the descriptor is closed here and the error rethrown, so the
                // outer catch shows the toast. On success the descriptor is left open alongside
                // the document.
                try {
                    pdfDocument = new PdfiumCore(activity).newDocument(fd,
                            ((EditText) view.findViewById(R.id.etNumber)).getText().toString());
                } catch (Exception openError) {
                    fd.close();
                    throw openError;
                }
                DialogHelper.activity = activity;
                DialogHelper companion = DialogHelper.instance;
                if (companion == null) {
                    companion = new DialogHelper(null);
                    DialogHelper.instance = companion;
                }
                companion.dismiss();
                // The dialog is dismissed before onResult runs, so anything the callback shows
                // through the shared helper is not closed by this dismiss.
                onResult.invoke(pdfDocument);
                return;
            } catch (Exception e) {
                Toast makeText = Toast.makeText(activity, "Incorrect password", Toast.LENGTH_SHORT);
                makeText.show();
                Intrinsics.checkExpressionValueIsNotNull(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
            }

        } else {
            String string = activity.getString(R.string.enter_password);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.enter_password)");
            Toast toast = Toast.makeText(activity, string, Toast.LENGTH_SHORT);
            toast.show();
            Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
        }
    }
}
