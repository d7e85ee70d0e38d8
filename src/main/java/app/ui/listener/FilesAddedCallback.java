/*
 * Handles the result of importing one selected file in the merge screen and starts the import of
 * the next, so files are processed one index at a time. The index of the file just handled arrives
 * in the constructor. Each result is appended to a list that is shared along the chain. The
 * activity then either launches the batch or imports the file at index plus one.
 */
package app.ui.listener;

import android.view.View;

import app.ads.DialogHelper;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FilesAddedCallback extends Lambda implements Function1 {

    public final int requestCode;
    public final MergeFilesActivity activity;
    public final ArrayList<String> files;
    public final View view;

    public FilesAddedCallback(int i, MergeFilesActivity mergeFilesActivity, ArrayList<String> arrayList, View view) {
        super(1);
        this.requestCode = i;
        this.activity = mergeFilesActivity;
        this.files = arrayList;
        this.view = view;
    }

    @Override
    public Object invoke(Object obj) {
        ArrayList files = (ArrayList) obj;

        // The last pending file has been handled
        if (requestCode == CollectionsKt.getLastIndex(activity.selectedFiles)) {
            DialogHelper.activity = activity;
            DialogHelper dialogHelper = DialogHelper.instance;
            if (dialogHelper == null) {
                dialogHelper = new DialogHelper(null);
                DialogHelper.instance = dialogHelper;
            }
            dialogHelper.dismiss();
        }

        // A null result adds nothing, but the chain still moves on below.
        if (files != null) {
            this.files.addAll(files);
        }

        // Only when launchBatchIfLast returns false is the next index imported, and it gets the
        // same accumulating list.
        if (!MergeFilesActivity.launchBatchIfLast(activity, requestCode, this.files)) {
            activity.importSelectedFile(view, this.files, requestCode + 1);
        }
        return Unit.INSTANCE;
    }
}
