/*
 * Reacts to a view-mode choice on the All Files screen's bottom sheet. It maps the checked button
 * to a mode number, stores it on the activity, saves it under "view_as_type", re-sorts the files
 * and then closes the sheet. The same value goes to the activity field and to the preference
 * store, so the screen and the saved setting stay in step.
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
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.AllFilesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AllFilesViewModeListener implements RadioGroup.OnCheckedChangeListener {

    public final AllFilesActivity activity;
    public final View rootView;

    public AllFilesViewModeListener(final AllFilesActivity activity, final View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        final AllFilesActivity activity = this.activity;
        final View rootView = this.rootView;
        final int default_FILTER = AllFilesActivity.DEFAULT_FILTER;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        // Button ids are looked up in rootView, the sheet's own layout. btnList gives 3, btnGrid2
        // gives 4 and btnGrid3 gives 5, and an id that matches none of them also falls back to 3.
        final int id = ((RadioButton) rootView.findViewById(R.id.btnList)).getId();
        int viewMode = 3;
        if (n != id) {
            if (n == ((RadioButton) rootView.findViewById(R.id.btnGrid2)).getId()) {
                viewMode = 4;
            }
            else if (n == ((RadioButton) rootView.findViewById(R.id.btnGrid3)).getId()) {
                viewMode = 5;
            }
        }
        activity.viewMode = viewMode;
        final DocumentViewModel viewModel = activity.getFileViewModel();
        final int viewMode2 = activity.viewMode;
        final PreferenceStore preferenceStore = viewModel.repository.tinyDb;
        final String mime_TYPE_PDF = MimeConstants.pdfMimeType;
        // The mode is saved through the view model's repository store before sortFiles runs, and
        // activity.viewMode already holds the new value by then.
        preferenceStore.putInt("view_as_type", viewMode2);
        activity.sortFiles();
        BottomSheetDialogHelper.activity = activity;
        BottomSheetDialogHelper instance = BottomSheetDialogHelper.instance;
        if (instance == null) {
            instance = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = instance;
        }
        instance.dismiss();
    }
}
