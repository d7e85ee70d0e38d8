/*
 * Zero-argument Kotlin function that calls loadFiles on its MyFilesActivity and returns Unit;
 * RenameFileAction passes it to updateFile as the onResult callback.
 */
package app.ui.listener;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

public final class RefreshFilesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final MyFilesActivity activity;

    public RefreshFilesAction(MyFilesActivity myFilesActivity) {
        super(0);
        this.activity = myFilesActivity;
    }

    @Override
    public Object invoke() {
        MyFilesActivity myFilesActivity = this.activity;
        int i2 = MyFilesActivity.NO_REQUEST_CODE;
        myFilesActivity.loadFiles();
        return kotlin.Unit.INSTANCE;
    }
}
