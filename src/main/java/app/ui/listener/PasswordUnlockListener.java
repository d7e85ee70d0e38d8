/*
 * Tries to open a password-protected PDF with the password typed in etNumber. An empty field only
 * shows an "enter password" toast. Otherwise the file is opened read-only and passed to Pdfium
 * with the password. On success the shared dialog is dismissed and the opened PdfDocument goes to
 * the result callback. Any exception in that sequence shows "Incorrect password" and leaves the
 * dialog open.
 */
package app.ui.listener;

import android.app.Activity;
import android.os.ParcelFileDescriptor;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import app.ads.DialogHelper;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class PasswordUnlockListener implements View.OnClickListener {
    public final AllFilesActivity everyReason;
    public final File receivingPadlock;
    /**
     * Called with the opened PdfDocument as its single argument.
     */
    public final Function1 escapingVacation;
    public final View environmentElasticity;

    public PasswordUnlockListener(View view, AllFilesActivity allFilesActivity, File file, Function1 onResult) {
        this.environmentElasticity = view;
        this.everyReason = allFilesActivity;
        this.receivingPadlock = file;
        this.escapingVacation = onResult;
    }

    @Override
    public final void onClick(View view) {
        View view2 = environmentElasticity;
        Activity activity = everyReason;
        File file = receivingPadlock;
        Function1 onResult = escapingVacation;
        int filter = AllFilesActivity.DEFAULT_FILTER;
        Editable text = ((EditText) view2.findViewById(R.id.etNumber)).getText();
        String str = "Incorrect password";
        // A null Editable is treated like an empty one, so both show the prompt.
        boolean isEmpty = text == null || text.length() == 0;

        if (isEmpty) {
            String string = activity.getString(R.string.enter_password);
            Toast toast = Toast.makeText(activity, string, 0);
            toast.show();
        } else {
            try {
                // open throws if the file cannot be opened; that exception also reaches the outer
                // catch, so an unreadable file is reported with the same password message.
                ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                PdfDocument document;
                try {
                    document = new PdfiumCore(activity).newDocument(fd, ((EditText) view2.findViewById(R.id.etNumber)).getText().toString());
                } catch (Exception openError) {
                    fd.close();
                    throw openError;
                }
                // The shared helper is pointed at this activity and created on first use; the
                // callback runs only after dismiss.
                DialogHelper.activity = activity;
                DialogHelper dialogHelper = DialogHelper.instance;
                if (dialogHelper == null) {
                    dialogHelper = new DialogHelper(null);
                    DialogHelper.instance = dialogHelper;
                }
                dialogHelper.dismiss();
                // An exception thrown by the callback is caught below as well and shown with the
                // same message.
                onResult.invoke(document);
            } catch (Exception e) {
                Toast toast = Toast.makeText(activity, str, 0);
                toast.show();
            }
        }
    }
}
