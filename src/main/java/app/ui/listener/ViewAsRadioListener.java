/*
 * Applies a view-as choice from the main screen's options. The checked radio button maps to a type
 * number, which is stored on the view model and saved under "view_as_type". The fragment on the
 * visible tab is then refreshed. Recent, bookmark and all-files fragments each get their own call.
 * Finally the shared bottom sheet is dismissed.
 */
package app.ui.listener;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import app.ads.BottomSheetDialogHelper;
import app.prefs.PreferenceStore;
import app.ui.adapter.FragmentTabAdapter;
import app.ui.binding.SortOptionsBinding;
import app.ui.files.AllFilesFragment;
import app.ui.files.BookmarkFragment;
import app.ui.files.RecentDocumentsFragment;
import app.viewmodel.FileViewModel;

public final class ViewAsRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;
    public final SortOptionsBinding binding;

    public ViewAsRadioListener(MainActivity mainActivity, SortOptionsBinding sortOptionsBinding) {
        this.activity = mainActivity;
        this.binding = sortOptionsBinding;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        MainActivity mainActivity = activity;
        SortOptionsBinding sortOptionsBinding = binding;

        // The first, second and third buttons give 3, 4 and 5. An unknown id falls back to 3, the
        // same as the first.
        int i = checkedId == sortOptionsBinding.rbFirst.getId() ? 3 : checkedId == sortOptionsBinding.rbSecond.getId() ? 4 : checkedId == sortOptionsBinding.rbThird.getId() ? 5 : 3;

        // The number is kept in the view model's maxAttempts field and read back from there for
        // the save, so both always hold the same value.
        mainActivity.getViewModel().maxAttempts = i;
        FileViewModel viewModel = mainActivity.getViewModel();
        int viewAsType = mainActivity.getViewModel().maxAttempts;
        PreferenceStore preferenceStore = viewModel.repository.tinyDb;
        preferenceStore.putInt("view_as_type", viewAsType);

        FragmentTabAdapter fragmentTabAdapter = mainActivity.tabAdapter;
        Fragment item;
        // Without a tab adapter there is no fragment, so none of the refresh calls below match.
        if (fragmentTabAdapter == null) {
            item = null;
        } else {
            ViewPager viewPager = mainActivity.getBinding().viewPager;
            // A missing ViewPager counts as tab 0, so the first tab's fragment is refreshed.
            item = fragmentTabAdapter.getItem(viewPager == null ? 0 : viewPager.getCurrentItem());
        }

        // Only these three fragment types get a refresh; any other fragment on the tab is left
        // untouched.
        if (item instanceof RecentDocumentsFragment) {
            ((RecentDocumentsFragment) item).loadRecentFiles();
        } else if (item instanceof BookmarkFragment) {
            ((BookmarkFragment) item).loadBookmarks();
        } else if (item instanceof AllFilesFragment) {
            ((AllFilesFragment) item).sortFiles();
        }

        // The helper's static activity is pointed at this screen, and an instance is created on
        // first use, before dismiss runs.
        BottomSheetDialogHelper.activity = mainActivity;
        BottomSheetDialogHelper bottomSheetDialogHelper = BottomSheetDialogHelper.instance;
        if (bottomSheetDialogHelper == null) {
            bottomSheetDialogHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetDialogHelper;
        }
        bottomSheetDialogHelper.dismiss();
    }
}
