package app.ui.listener;

import app.ads.DialogHelper;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;

import h.m_2;
import h.r.a.l_2;
import h.r.b.h_2;
import h.r.b.i_2;

import java.util.ArrayList;

/**
 * Final step after page export. It closes the shared progress dialog and hands the collected image
 * paths to the callback.
 */
public final class MergeCompleteAction extends i_2 implements l_2 {

    public final MergeFilesActivity activity;

    public final l_2<ArrayList<String>, m_2> onComplete;

    public final ArrayList<String> files;

    public MergeCompleteAction(MergeFilesActivity mergeFilesActivity, l_2<? super ArrayList<String>, m_2> callback, ArrayList<String> arrayList) {
        super(1);
        this.activity = mergeFilesActivity;
        this.onComplete = (l_2<ArrayList<String>, m_2>) (l_2) callback;
        this.files = arrayList;
    }

    @Override
    public Object i(Object obj) {
        h_2.f((MergeFilesActivity) obj, "it");
        // The shared helper is pointed at this activity before use and is created on first use if
        // no instance exists.
        DialogHelper.activity = this.activity;
        DialogHelper dialogHelper2 = DialogHelper.instance;
        if (dialogHelper2 == null) {
            dialogHelper2 = new DialogHelper(null);
            DialogHelper.instance = dialogHelper2;
        }
        dialogHelper2.dismiss();
        this.onComplete.i(this.files);
        return m_2.a;
    }
}
