/*
 * Radio-group listener in MergeFilesActivity that maps the checked button to a view-mode number,
 * stores it on the activity and in preferences under view_as_type, refreshes the layout and closes
 * the bottom sheet. viewMode is written before it is read back for saving, and refreshViewMode is
 * called only after both writes.
 */
package app.ui.listener;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ads.BottomSheetDialogHelper;
import app.ads.MimeConstants;
import app.prefs.PreferenceStore;
import app.viewmodel.DocumentViewModel;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;

public final class ViewModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final MergeFilesActivity mergeActivity;
    public final View rootView;

    public ViewModeChangeListener(MergeFilesActivity mergeFilesActivity, View view) {
        this.mergeActivity = mergeFilesActivity;
        this.rootView = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i2) {
        int i3;
        MergeFilesActivity mergeFilesActivity = this.mergeActivity;
        View view = this.rootView;
        int i4 = MergeFilesActivity.NO_SELECTION_INDEX;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mergeFilesActivity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        // Mapping: btnList gives 3, btnGrid2 gives 4 and btnGrid3 gives 5; any other id, such as
        // -1 when the check is cleared, falls back to 3.
        if (i2 == ((RadioButton) view.findViewById(R.id.btnList)).getId()) {
            i3 = 3;
        } else if (i2 == ((RadioButton) view.findViewById(R.id.btnGrid2)).getId()) {
            i3 = 4;
        } else if (i2 == ((RadioButton) view.findViewById(R.id.btnGrid3)).getId()) {
            i3 = 5;
        } else {
            i3 = 3;
        }
        mergeFilesActivity.viewMode = i3;
        DocumentViewModel viewModel = mergeFilesActivity.getViewModel();
        int i5 = mergeFilesActivity.viewMode;
        PreferenceStore prefStore = viewModel.repository.tinyDb;
        String str = MimeConstants.pdfMimeType;
        prefStore.putInt("view_as_type", i5);
        mergeFilesActivity.refreshViewMode();
        // The bottom sheet helper is a lazily created shared instance, and its static activity is
        // set to this one before the instance is fetched and dismissed.
        BottomSheetDialogHelper.activity = mergeFilesActivity;
        BottomSheetDialogHelper dialogHelper = BottomSheetDialogHelper.instance;
        if (dialogHelper == null) {
            dialogHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = dialogHelper;
        }
        dialogHelper.dismiss();
    }
}
