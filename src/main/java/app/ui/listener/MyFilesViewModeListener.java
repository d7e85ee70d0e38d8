/*
 * Reacts to a view-mode choice on the My Files screen's bottom sheet. The checked button becomes a
 * mode number, which is stored on the activity and saved under "view_as_type". The file
 * RecyclerView then gets a layout manager for that mode, the adapter is refilled with the mode,
 * and the sheet closes.
 */
package app.ui.listener;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.BottomSheetDialogHelper;
import app.ads.MimeConstants;
import app.prefs.PreferenceStore;
import app.ui.adapter.RecentFilesAdapter;
import app.viewmodel.RenameViewModel;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MyFilesViewModeListener implements RadioGroup.OnCheckedChangeListener {

    public final MyFilesActivity activity;
    public final View rootView;

    public MyFilesViewModeListener(final MyFilesActivity activity, final View rootView) {
        this.activity = activity;
        this.rootView = rootView;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        final MyFilesActivity activity = this.activity;
        final View rootView = this.rootView;
        final int no_REQUEST_CODE = MyFilesActivity.NO_REQUEST_CODE;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        // btnList gives 3, btnGrid2 gives 4 and btnGrid3 gives 5, and an id that matches none of
        // them falls back to 3, the same as the list button.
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
        // The mode is set on the activity first, because the store write and setFiles both read it
        // from this field.
        activity.viewMode = viewMode;
        final RenameViewModel viewModel = activity.getFileRepository();
        final int viewMode2 = activity.viewMode;
        final PreferenceStore preferenceStore = viewModel.repository.tinyDb;
        final String mime_TYPE_PDF = MimeConstants.pdfMimeType;
        preferenceStore.putInt("view_as_type", viewMode2);
        // The layout manager is applied first and the adapter is refilled after it, so the
        // rebinding uses the new viewMode on the new layout.
        activity.applyLayoutManager((RecyclerView) activity.findViewById(R.id.rvFiles));
        final RecentFilesAdapter filesAdapter = activity.filesAdapter;
        // A null adapter skips the refill, but the saved mode and the layout change still stand.
        if (filesAdapter != null) {
            filesAdapter.setFiles(activity.fileList, activity.viewMode);
        }
        BottomSheetDialogHelper.activity = activity;
        BottomSheetDialogHelper instance = BottomSheetDialogHelper.instance;
        if (instance == null) {
            instance = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = instance;
        }
        instance.dismiss();
    }
}
