/*
 * Success handler for an upload task: it closes the progress dialog it was given and, if the
 * fragment still has an activity, shows a short "Successfully uploaded" toast.
 */
package app.ui.files;

import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnSuccessListener;

public final class UploadSuccessListener implements OnSuccessListener {
    public final MyFilesFragment activity;
    public final ProgressDialog progressDialog;

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        ProgressDialog progressDialog = this.progressDialog;
        Fragment fragment = this.activity;
        int zeroValue = MyFilesFragment.ZERO_VALUE;
        // The dialog is dismissed first, so it closes even when the toast is skipped for a
        // detached fragment.
        progressDialog.dismiss();
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), "Successfully uploaded", 0).show();
        }
    }

    public UploadSuccessListener(ProgressDialog progressDialog, MyFilesFragment myFilesFragment) {
        this.progressDialog = progressDialog;
        this.activity = myFilesFragment;
    }
}
