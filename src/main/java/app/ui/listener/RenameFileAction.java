/*
 * One-argument Kotlin function run with the outcome of a rename, where a null File counts as
 * failure. On success it removes the old path from the recent and bookmark records, then updates
 * the stored entry by fileId with the new name and the current time, passing RefreshFilesAction as
 * the callback. On failure it shows the rename_failed toast. In both cases it then points
 * DialogHelper at the activity and dismisses the shared instance.
 */
package app.ui.listener;

import android.app.Activity;
import android.widget.Toast;

import app.ads.DialogHelper;
import app.translate.PdfFile;
import app.viewmodel.RenameViewModel;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

import java.io.File;
import java.util.Date;
import java.util.Objects;

public final class RenameFileAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MyFilesActivity activity;
    public final PdfFile pdfFile;
    /**
     * This name is written to the stored record on success; the File argument itself is only
     * tested for null.
     */
    public final String newName;

    public RenameFileAction(MyFilesActivity myFilesActivity, PdfFile pdfFile, String str) {
        super(1);
        this.activity = myFilesActivity;
        this.pdfFile = pdfFile;
        this.newName = str;
    }

    @Override
    public Object invoke(Object file) {
        if ((File) file != null) {
            this.activity.getFileRepository().deleteRecentFile(this.pdfFile.path, IgnoreBooleanLambda.INSTANCE);
            this.activity.getFileRepository().deleteBookmarkFile(this.pdfFile.path, IgnoreBooleanLambdaTwo.INSTANCE);
            // Epoch milliseconds from Date.getTime, passed boxed to updateFile as the new
            // timestamp.
            long time = new Date().getTime();
            RenameViewModel fileRepository = this.activity.getFileRepository();
            long j2 = this.pdfFile.fileId;
            String str = this.newName;
            Long valueOf = Long.valueOf(time);
            RefreshFilesAction refreshFilesAction = new RefreshFilesAction(this.activity);
            Objects.requireNonNull(fileRepository);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(refreshFilesAction, "onResult");
            fileRepository.repository.updateFile(j2, str, valueOf, refreshFilesAction);
        } else {
            Activity activity2 = this.activity;
            String string = activity2.getString(R.string.rename_failed);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.rename_failed)");
            Toast makeText = Toast.makeText(activity2, string, 0);
            makeText.show();
            kotlin.jvm.internal.Intrinsics.checkNotNull(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
        }
        // Runs on both branches; DialogHelper.instance is created with a null argument when none
        // exists yet and then dismissed.
        DialogHelper.activity = this.activity;
        DialogHelper dialogHelper = DialogHelper.instance;
        if (dialogHelper == null) {
            dialogHelper = new DialogHelper(null);
            DialogHelper.instance = dialogHelper;
        }
        dialogHelper.dismiss();
        return kotlin.Unit.INSTANCE;
    }
}
