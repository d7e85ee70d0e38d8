package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

/**
 * Reloads MyFilesActivity's file list. RenameFileAction passes it to renameFile as its result
 * callback.
 */
public final class RefreshFilesAction extends h.r.b.i_2 implements h.r.a.a {
    public final MyFilesActivity activity;

    public RefreshFilesAction(MyFilesActivity myFilesActivity) {
        super(0);
        this.activity = myFilesActivity;
    }

    @Override
    public Object a() {
        MyFilesActivity myFilesActivity = this.activity;
        int i2 = MyFilesActivity.NO_REQUEST_CODE;
        myFilesActivity.loadFiles();
        return h.m_2.a;
    }
}
