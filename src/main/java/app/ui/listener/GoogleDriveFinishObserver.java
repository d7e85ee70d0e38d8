/*
 * Observes a Boolean close signal for the Google Drive screen. When the value is true, it first
 * resets the repository's closeRequested flag to false and then finishes the activity. A false
 * value changes nothing.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.GoogleDriveActivity;

import app.viewmodel.ScanViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleDriveFinishObserver implements Observer {
    public final GoogleDriveActivity activity;
    public GoogleDriveFinishObserver(GoogleDriveActivity googleDriveActivity) {
        this.activity = googleDriveActivity;
    }
    @Override
    public final void onChanged(Object o) {
        GoogleDriveActivity googleDriveActivity = this.activity;
        Boolean finished = (Boolean) o;
        int defaultState = GoogleDriveActivity.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(googleDriveActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(finished, "it");
        if (finished) {
            ScanViewModel scanViewModel = (ScanViewModel) googleDriveActivity.viewModel.getValue();
            // Clearing the flag before finish matters if the repository outlives this screen: a
            // later observer then does not read a stale true and close at once.
            scanViewModel.repository.closeRequested.setValue(Boolean.FALSE);
            googleDriveActivity.finish();
        }
    }
}
