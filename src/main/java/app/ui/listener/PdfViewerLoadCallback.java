/*
 * Finishes a loading step in the PDF viewer. When invoked, it dismisses the shared dialog and then
 * passes a file list captured at construction to a follow-up callback.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.PdfViewerActivity;

import app.ads.DialogHelper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PdfViewerLoadCallback extends Lambda implements Function1 {

    public final PdfViewerActivity activity;
    public final Function1<ArrayList<String>, Unit> callback;
    public final ArrayList<String> files;

    public PdfViewerLoadCallback(PdfViewerActivity pdfViewerActivity, Function1<? super ArrayList<String>, Unit> callback, ArrayList<String> files) {
        super(1);
        this.activity = pdfViewerActivity;
        // The unchecked cast only narrows the wildcard type so the field can be invoked with an
        // ArrayList of strings; nothing changes at runtime.
        this.callback = (Function1<ArrayList<String>, Unit>) (Function1) callback;
        this.files = files;
    }

    @Override
    public Object invoke(Object o) {
        DialogHelper.activity = activity;
        DialogHelper dialogHelper = DialogHelper.instance;
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(null);
            DialogHelper.instance = dialogHelper;
        }
        dialogHelper.dismiss();
        callback.invoke(files);
        return Unit.INSTANCE;
    }
}
