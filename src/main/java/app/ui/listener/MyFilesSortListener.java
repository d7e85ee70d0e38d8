/*
 * Reacts to a sort choice on the My Files screen's bottom sheet. It maps the checked button to a
 * sort mode, saves it on the activity and under "sort_by", and uses it to pick a comparator that
 * reorders activity.fileList in place. The adapter is then refilled with the reordered list and
 * the current view mode, and the sheet closes.
 */
package app.ui.listener;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ads.BottomSheetDialogHelper;
import app.ads.MimeConstants;
import app.color.format.AppUtils;
import app.prefs.PreferenceStore;
import app.ui.adapter.RecentFilesAdapter;
import app.viewmodel.RenameViewModel;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

import java.util.ArrayList;
import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class MyFilesSortListener implements RadioGroup.OnCheckedChangeListener {

    public final MyFilesActivity activity;
    public final View rootView;

    public MyFilesSortListener(final MyFilesActivity activity, final View rootView) {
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
        // btnSortByName gives 0, btnSortByDate gives 1 and btnSortBySize gives 2, and any other
        // checked id also ends up as 0, the name sort.
        final int id = ((RadioButton) rootView.findViewById(R.id.btnSortByName)).getId();
        int sortMode = 0;
        if (n != id) {
            if (n == ((RadioButton) rootView.findViewById(R.id.btnSortByDate)).getId()) {
                sortMode = 1;
            } else if (n == ((RadioButton) rootView.findViewById(R.id.btnSortBySize)).getId()) {
                sortMode = 2;
            }
        }
        activity.sortMode = sortMode;
        final RenameViewModel viewModel = activity.getFileRepository();
        final int sortMode2 = activity.sortMode;
        final PreferenceStore preferenceStore = viewModel.repository.tinyDb;
        final String mime_TYPE_PDF = MimeConstants.pdfMimeType;
        // The mode is saved before sorting, so the stored choice matches the activity field even
        // when the list is null and no sort happens.
        preferenceStore.putInt("sort_by", sortMode2);
        final int sortMode3 = activity.sortMode;
        // Each branch sorts only when fileList exists; a null list skips the sort, but the adapter
        // step and the dismissal still run.
        if (sortMode3 == 0) {
            final ArrayList fileList2 = activity.fileList;
            if (fileList2 != null) {
                final Comparator instance = FileNameComparator2.instance;
                // sortWith reorders the same ArrayList in place, so the adapter gets the same list
                // object afterwards, now in the new order.
                kotlin.collections.CollectionsKt.sortWith(fileList2, instance);
            }
        } else if (sortMode3 == 1) {
            final ArrayList fileList3 = activity.fileList;
            if (fileList3 != null) {
                final Comparator instance2 = FileDateComparator2.INSTANCE;
                kotlin.collections.CollectionsKt.sortWith(fileList3, instance2);
            }
        } else if (sortMode3 == 2) {
            final ArrayList fileList4 = activity.fileList;
            if (fileList4 != null) {
                final Comparator instance3 = AscendingFileComparator.INSTANCE;
                kotlin.collections.CollectionsKt.sortWith(fileList4, instance3);
            }
        }
        final RecentFilesAdapter filesAdapter = activity.filesAdapter;
        if (filesAdapter != null) {
            // The adapter is refilled after the sort so the list shows the new order; it also gets
            // viewMode, which this listener leaves unchanged.
            filesAdapter.setFiles(activity.fileList, activity.viewMode);
        }
        BottomSheetDialogHelper.activity = activity;
        BottomSheetDialogHelper instance4 = BottomSheetDialogHelper.instance;
        if (instance4 == null) {
            instance4 = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = instance4;
        }
        instance4.dismiss();
    }
}
