/*
 * Applies a sort choice from the merge screen's options. The checked radio button maps to a mode
 * number, which is stored on the activity and saved under "sort_by". The list is then redrawn and
 * the shared bottom sheet closed. Name gives 0, date 1 and size 2, and any other id falls back to
 * 0.
 */
package app.ui.listener;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ads.BottomSheetDialogHelper;
import app.prefs.PreferenceStore;
import app.viewmodel.DocumentViewModel;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MergeFilesActivity;

public final class SortByRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final MergeFilesActivity activity;
    public final View view;

    public SortByRadioListener(MergeFilesActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        MergeFilesActivity mergeFilesActivity = activity;
        View view = this.view;


        int sortMode;
        // Ids are read from the buttons inside the given view, so the comparison uses whatever id
        // each button holds at runtime.
        if (checkedId == ((RadioButton) view.findViewById(R.id.btnSortByName)).getId()) {
            sortMode = 0;
        } else if (checkedId == ((RadioButton) view.findViewById(R.id.btnSortByDate)).getId()) {
            sortMode = 1;
        } else if (checkedId == ((RadioButton) view.findViewById(R.id.btnSortBySize)).getId()) {
            sortMode = 2;
        } else {
            // Default sorting mode, in case none of the radio buttons are checked
            sortMode = 0;
        }


        // The mode is written to the activity first and then read back from it for the save, so
        // the stored value always equals the activity's.
        mergeFilesActivity.sortMode = sortMode;
        DocumentViewModel viewModel = mergeFilesActivity.getViewModel();
        int savedSortMode = mergeFilesActivity.sortMode;
        PreferenceStore preferenceStore = viewModel.repository.tinyDb;
        // Saving under "sort_by" lets any code that reads that key restore the choice; picking
        // size writes 2.
        preferenceStore.putInt("sort_by", savedSortMode);
        mergeFilesActivity.refreshAdapter();

        // The activity is set on the static field before dismiss, and the helper instance is
        // created only if none exists yet.
        BottomSheetDialogHelper.activity = mergeFilesActivity;
        BottomSheetDialogHelper bottomSheetDialogHelper = BottomSheetDialogHelper.instance;
        if (bottomSheetDialogHelper == null) {
            bottomSheetDialogHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetDialogHelper;
        }
        bottomSheetDialogHelper.dismiss();
    }
}
