/*
 * Applies a sort choice made in the sort options sheet. The checked radio button is mapped to a
 * sort index, which is stored on the FileViewModel and saved in preferences under "sort_by". The
 * fragment of the visible tab then reloads or re-sorts its list, and the bottom sheet is
 * dismissed.
 */
package app.ui.listener;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import app.ads.BottomSheetDialogHelper;
import app.ads.MimeConstants;
import app.prefs.PreferenceStore;
import app.ui.adapter.FragmentTabAdapter;
import app.ui.binding.SortOptionsBinding;
import app.ui.files.AllFilesFragment;
import app.ui.files.BookmarkFragment;
import app.ui.files.RecentDocumentsFragment;
import app.viewmodel.FileViewModel;

public final class SortOrderChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity yellowEgg;
    public final SortOptionsBinding suspicionIrritant;

    public SortOrderChangeListener(MainActivity mainActivity, SortOptionsBinding sortOptionsBinding) {
        this.yellowEgg = mainActivity;
        this.suspicionIrritant = sortOptionsBinding;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        MainActivity mainActivity = this.yellowEgg;
        SortOptionsBinding sortOptionsBinding = this.suspicionIrritant;
        boolean emailSlip = MainActivity.DEFAULT_FLAG;
        FileViewModel fileViewModel = mainActivity.getViewModel();
        // Mapping: first option gives 0, second gives 1, third gives 2; an id matching none of
        // them falls back to 0.
        int intElasticity = 0;
        if(checkedId == sortOptionsBinding.firstSortOption.getId()) {
            intElasticity = 0;
        } else if(checkedId == sortOptionsBinding.secondSortOption.getId()) {
            intElasticity = 1;
        } else if(checkedId == sortOptionsBinding.thirdSortOption.getId()) {
            intElasticity = 2;
        }
        // The index is written to the view model first and read back from it for the preference,
        // so both hold the same value; checking the second option stores 1 in each.
        fileViewModel.attempts = intElasticity;
        FileViewModel fileViewModel2 = mainActivity.getViewModel();
        int sortBy = mainActivity.getViewModel().attempts;
        PreferenceStore preferences = fileViewModel2.repository.tinyDb;
        String mimeType = MimeConstants.pdfMimeType;
        preferences.putInt("sort_by", sortBy);
        Fragment fragment;
        FragmentTabAdapter tabAdapter = mainActivity.tabAdapter;
        // Without a tab adapter no fragment is found and nothing reloads, but the sort value is
        // still saved and the sheet still dismissed.
        if(tabAdapter == null) {
            fragment = null;
        } else {
            ViewPager viewPager = mainActivity.getBinding().viewPager;
            // A missing ViewPager is treated as tab 0.
            fragment = tabAdapter.getItem(viewPager != null ? viewPager.getCurrentItem() : 0);
        }

        // Recent files and bookmarks reload their lists while the all-files fragment re-sorts; any
        // other fragment type is left as it is.
        if(fragment instanceof RecentDocumentsFragment) {
            ((RecentDocumentsFragment)fragment).loadRecentFiles();
        } else if(fragment instanceof BookmarkFragment) {
            ((BookmarkFragment)fragment).loadBookmarks();
        } else if(fragment instanceof AllFilesFragment) {
            ((AllFilesFragment)fragment).sortFiles();
        }

        // Dismissal comes last, after the preference is saved and the reload has been started.
        BottomSheetDialogHelper.activity = mainActivity;
        BottomSheetDialogHelper bottomSheetDialogHelper = BottomSheetDialogHelper.instance;
        if (bottomSheetDialogHelper == null) {
            bottomSheetDialogHelper = new BottomSheetDialogHelper(null);
            BottomSheetDialogHelper.instance = bottomSheetDialogHelper;
        }
        bottomSheetDialogHelper.dismiss();

    }
}
