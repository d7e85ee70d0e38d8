/*
 * Logs a failed Drive file query. For a UserRecoverableAuthIOException it also launches the
 * exception's recovery intent for a result under the activity's requestCode; other failures are
 * only logged.
 */
package app.ui.listener

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.GoogleDriveActivity

class DriveQueryFailureListener(val driveActivity: GoogleDriveActivity) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        Log.e("TAG", "Unable to query files.", exception)
        if (exception is UserRecoverableAuthIOException) {
            driveActivity.startActivityForResult(
                exception.intent,
                driveActivity.requestCode
            )
        }
    }

}
