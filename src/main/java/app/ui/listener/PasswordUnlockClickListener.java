/*
 * Handles the unlock button of a PDF password dialog. An empty field produces a prompt to enter a
 * password. Otherwise it opens the file with Pdfium using the typed password. On success it
 * dismisses the shared dialog and hands the opened document to the result callback. Any exception
 * while opening is reported as an incorrect password, and the dialog stays open.
 */
package app.ui.listener;

import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.ads.DialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;

public final class PasswordUnlockClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function1 callback;
    public final File file;
    public final PdfViewerActivity activity;
    /**
     * The inflated dialog layout that holds etPassword, which is not the clicked view passed to
     * onClick.
     */
    public final View view;

    public PasswordUnlockClickListener(View view, PdfViewerActivity pdfViewerActivity, File file, kotlin.jvm.functions.Function1 onResult) {
        this.view = view;
        this.activity = pdfViewerActivity;
        this.file = file;
        this.callback = onResult;
    }

    @Override
    public final void onClick(View view) {
        String str;
        View dialogView = this.view;
        PdfViewerActivity pdfViewerActivity = this.activity;
        File file = this.file;
        kotlin.jvm.functions.Function1 onResult = this.callback;
        int defaultValue = PdfViewerActivity.DEFAULT_VALUE;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pdfViewerActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(file, "$file");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onResult, "$onResult");
        CharSequence text = ((EditText) dialogView.findViewById(R.id.etPassword)).getText();
        // Only null or zero-length text counts as empty, so whitespace is sent to Pdfium as a
        // password.
        boolean isEmpty = text == null || (text.length() == 0);
        if (isEmpty) {
            str = this.activity.getString(R.string.enter_password);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.enter_password)");
        } else {
            // Preset so that any exception below, whatever its cause, shows this message.
            str = "Incorrect password";
            ParcelFileDescriptor fd = null;
            try {
                PdfiumCore pdfiumCore = new PdfiumCore(this.activity);
                fd = ParcelFileDescriptor.open(file, 268435456);
                PdfDocument document = pdfiumCore.newDocument(fd, ((EditText) dialogView.findViewById(R.id.etPassword)).getText().toString());
                // The document now owns the descriptor.
                fd = null;
                DialogHelper.activity = pdfViewerActivity;
                DialogHelper dialogHelperInstance = DialogHelper.instance;
                if (dialogHelperInstance == null) {
                    dialogHelperInstance = new DialogHelper(null);
                    DialogHelper.instance = dialogHelperInstance;
                }
                dialogHelperInstance.dismiss();
                // The document is handed to the callback here and not kept by this listener.
                onResult.invoke(document);
                return;
            } catch (Exception ignored) {
                // fd is non-null only when open succeeded but newDocument threw, so the descriptor
                // is closed here. Errors from close are swallowed.
                if (fd != null) {
                    try {
                        fd.close();
                    } catch (Exception closeIgnored) {
                    }
                }
            }
        }
        Toast makeText = Toast.makeText(this.activity, str, 0);
        makeText.show();
        kotlin.jvm.internal.Intrinsics.checkNotNull(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
    }
}
