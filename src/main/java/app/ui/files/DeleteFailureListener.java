/*
 * Failure handler for a Play services task started from MyFilesFragment. It closes the progress
 * dialog shown while the task ran and shows the exception message in a toast.
 */
package app.ui.files;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteFailureListener implements OnFailureListener {

    public final ProgressDialog progressDialog;
    public final MyFilesFragment owner;

    public DeleteFailureListener(ProgressDialog progressDialog, MyFilesFragment myFilesFragment) {
        this.progressDialog = progressDialog;
        this.owner = myFilesFragment;
    }

    @Override
    public final void onFailure(Exception exc) {
        ProgressDialog progressDialog = this.progressDialog;
        Fragment owner = this.owner;
        int zeroValue = MyFilesFragment.ZERO_VALUE;
        Intrinsics.checkNotNullParameter(progressDialog, "$progressDialog");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(exc, "it");
        // The dialog is dismissed before the toast, so a failed task never leaves the progress
        // spinner on screen.
        progressDialog.dismiss();
        // Duration 0 is Toast.LENGTH_SHORT; the message is joined with an empty string so the
        // toast always gets a string.
        Toast.makeText(owner.getActivity(), Intrinsics.stringPlus(exc.getMessage(), ""), 0).show();
    }
}
