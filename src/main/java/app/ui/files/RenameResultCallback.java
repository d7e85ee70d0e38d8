/*
 * Completion callback for a rename started from AllFilesFragment; it receives the renamed File, or
 * null on failure. On success it updates the stored record's name and path when the file has a
 * database id, clears the path from the recent and bookmark stores, and reloads the list on the UI
 * thread. On null it toasts "rename failed". The shared dialog is dismissed in both cases.
 */
package app.ui.files;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

import app.ads.DialogHelper;
import app.translate.PdfFile;
import app.viewmodel.FileViewModel;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RenameResultCallback extends Lambda<Unit> implements Function1<File, Unit> {
    public final PdfFile pdfFile;
    public final AllFilesFragment host;

    public RenameResultCallback(PdfFile pdfFile, AllFilesFragment allFilesFragment) {
        super(1);
        this.pdfFile = pdfFile;
        this.host = allFilesFragment;
    }

    @Override
    public Unit invoke(File file) {
        File file2 = file;
        if (file2 != null) {
            // When fileId is -1 the update call is skipped, but the store clean-up and reload
            // still run.
            if (this.pdfFile.fileId != -1) {
                FileViewModel fileViewModel = this.host.getFileViewModel();
                long j = this.pdfFile.fileId;
                String name = file2.getName();
                Intrinsics.checkNotNullExpressionValue(name, "renamedFile.name");
                // The new name is stored without its last extension: a renamed file "notes.pdf"
                // gives "notes", while the full new path is stored alongside it.
                fileViewModel.update(j, StringsKt.substringBeforeLast(name, ".", name), file2.getPath(), EmptyResultCallback.INSTANCE);
            }
            // deleteRecentFile and deleteBookmarkFile get pdfFile.path, which this callback never
            // changes, so they receive the path from before the rename.
            this.host.getFileViewModel().deleteRecentFile(this.pdfFile.path, DismissResultCallback.INSTANCE);
            this.host.getFileViewModel().deleteBookmarkFile(this.pdfFile.path, DismissResultCallback2.INSTANCE);
            Activity activity = this.host.getActivity();
            if (activity != null) {
                // The reload goes through runOnUiThread, so it reaches the main thread whichever
                // thread invoked this callback.
                activity.runOnUiThread(new ReloadListRunnable(this.host));
            }
        } else {
            FragmentActivity activity2 = this.host.getActivity();
            if (activity2 != null) {
                String string = this.host.getString(R.string.rename_failed);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.rename_failed)");
                Toast makeText = Toast.makeText(activity2, string, 0);
                makeText.show();
                Intrinsics.checkExpressionValueIsNotNull(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
            }
        }
        // Dismissal sits outside the if/else, so the rename dialog also closes on failure.
        DialogHelper.activity = this.host.getActivity();
        DialogHelper.getInstance().dismiss();
        return Unit.INSTANCE;
    }
}
