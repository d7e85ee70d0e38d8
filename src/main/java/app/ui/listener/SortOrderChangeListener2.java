/*
 * Reacts to a choice in the sort radio group of the all-files screen. It maps the checked button
 * id to a sort mode and saves the mode on the activity. It also writes the mode to the
 * repository's preference store under sort_by. It then re-sorts the files and dismisses the shared
 * bottom sheet. The mode is set on the activity before sortFiles is called.
 */
package app.ui.listener;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ads.BottomSheetDialogHelper;
import app.ads.MimeConstants;
import app.viewmodel.DocumentViewModel;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;

public final class SortOrderChangeListener2 implements RadioGroup.OnCheckedChangeListener {
    public final AllFilesActivity activity;
    public final View rootView;

    public SortOrderChangeListener2(AllFilesActivity activity, View rootView) {
        super();
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        AllFilesActivity activity = this.activity;
        View rootView = this.rootView;
        int filter = AllFilesActivity.DEFAULT_FILTER;
        int nameId = ((RadioButton) rootView.findViewById(R.id.btnSortByName)).getId();
        // 0 = name, 1 = date, 2 = size
        int sortBy = 0;
        // An id that matches none of the three buttons falls back to 0, the name order; e.g.
        // checking the size button gives sortBy 2.
        if (i != nameId) {
            if (i == ((RadioButton) rootView.findViewById(R.id.btnSortByDate)).getId()) {
                sortBy = 1;
            } else if (i == ((RadioButton) rootView.findViewById(R.id.btnSortBySize)).getId()) {
                sortBy = 2;
            }
        }
        activity.sortMode = sortBy;
        DocumentViewModel viewModel = activity.getFileViewModel();
        int sortOrder = activity.sortMode;
        app.prefs.PreferenceStore preferences = viewModel.repository.tinyDb;
        String mimeType = MimeConstants.pdfMimeType;
        // The stored int is read back from activity.sortMode, so it always equals the mode just
        // assigned.
        preferences.putInt("sort_by", sortOrder);
        activity.sortFiles();
        BottomSheetDialogHelper.activity = activity;
        BottomSheetDialogHelper helper = BottomSheetDialogHelper.instance;
        if (helper == null) {
            helper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = helper;
        }
        helper.dismiss();
    }
}
