/*
 * Handles the result of renaming a file in the my-files screen. A null File means the rename
 * failed, and a toast says so. Otherwise the old path is removed from recents and bookmarks. The
 * new name and the current time are then written through the repository, which reloads the list
 * when done. Either way, the shared dialog is closed afterwards.
 */
package app.ui.files;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.Date;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import app.ads.DialogHelper;
import app.translate.PdfFile;
import app.viewmodel.FileViewModel;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

public final class RenameResultCallback2 extends Lambda implements Function1 {
    public final MyFilesFragment fragment;
    public final PdfFile file;
    public final String newName;
    public RenameResultCallback2(MyFilesFragment fragment, PdfFile file, String newName) { super(1); this.fragment = fragment; this.file = file; this.newName = newName; }
    @Override
    public Object invoke(Object obj) {
        MyFilesFragment f = fragment; PdfFile pf = file; String name = newName;
        // The result is only checked for null; the returned File itself is not read.
        if ((File) obj == null) {
            FragmentActivity a = f.getActivity();
            if (a != null) {
                String msg = f.getString(R.string.rename_failed);
                Toast t = Toast.makeText(a, msg, 0);
                t.show();
            }
        } else {
            // Recent and bookmark entries are keyed by the old path, which no longer matches after
            // renaming, so both are deleted; their results are ignored.
            f.getViewModel().deleteRecentFile(pf.path, NoOpBooleanAction3.INSTANCE);
            f.getViewModel().deleteBookmarkFile(pf.path, NoOpBooleanAction22.INSTANCE);
            // The stored timestamp is the current time in epoch milliseconds.
            long now = new Date().getTime();
            FileViewModel vm = f.getViewModel();
            long id = pf.fileId;
            String newNm = name;
            Long timestamp = now;
            // The row is found by the file's id, not its path; RefreshListAction reloads the list
            // once the update completes.
            vm.repository.updateFileName(id, newNm, timestamp, new RefreshListAction(f));
        }
        DialogHelper.activity = f.getActivity();
        DialogHelper helper = DialogHelper.instance;
        if (helper == null) {
            helper = new DialogHelper(null);
            DialogHelper.instance = helper;
        }
        // The dialog is closed on both the success and the failure path.
        helper.dismiss();
        return Unit.INSTANCE;
    }
}
