/*
 * Last UI-thread step of a page export. It dismisses the shared progress dialog and then hands the
 * list of saved image paths to the completion callback, which runs after the dialog has closed.
 */
package app.ui.listener;

import app.ads.DialogHelper;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class MergeCompleteAction extends Lambda implements Function1 {

    public final MergeFilesActivity activity;

    public final Function1<ArrayList<String>, Unit> onComplete;

    public final ArrayList<String> files;

    public MergeCompleteAction(MergeFilesActivity mergeFilesActivity, Function1<? super ArrayList<String>, Unit> callback, ArrayList<String> arrayList) {
        super(1);
        this.activity = mergeFilesActivity;
        // An unchecked cast that drops the wildcard so the callback can be invoked with the path
        // list.
        this.onComplete = (Function1<ArrayList<String>, Unit>) (Function1) callback;
        this.files = arrayList;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is only cast and null-checked; an argument of another type throws
        // ClassCastException.
        Intrinsics.checkNotNullParameter((MergeFilesActivity) obj, "it");
        DialogHelper.activity = this.activity;
        DialogHelper dialogHelper2 = DialogHelper.instance;
        if (dialogHelper2 == null) {
            dialogHelper2 = new DialogHelper(null);
            DialogHelper.instance = dialogHelper2;
        }
        dialogHelper2.dismiss();
        this.onComplete.invoke(this.files);
        return Unit.INSTANCE;
    }
}
