/*
 * Reacts to page changes in the main screen's ViewPager. Scroll callbacks are ignored. On
 * selection it hides the top bar on every page but the first. It then asks the selected tab's
 * fragment to reload its list, choosing the load method by the fragment's type.
 */
package app.ui.listener;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MainActivity;

import app.ui.adapter.FragmentTabAdapter;
import app.ui.files.AllFilesFragment;
import app.ui.files.BookmarkFragment;
import app.ui.files.RecentDocumentsFragment;

public final class MainPagerChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPagerChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    
    @Override
    public void onPageScrollStateChanged(int state) {
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    @Override
    public void onPageSelected(int position) {
        MainActivity mainActivity = this.activity;
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so the hidden bar keeps its space. Position 0
        // shows the bar and any later position hides it.
        mainActivity.getBinding().topBar.setVisibility(position > 0 ? 4 : 0);
        FragmentTabAdapter adapter = this.activity.tabAdapter;
        if (adapter != null) {
            // The fragment is looked up by the selected position. A null entry, or a fragment of
            // any other type, is left alone.
            Fragment fragment = adapter.fragments.get(position);
            if (fragment != null) {
                if (fragment instanceof AllFilesFragment) {
                    ((AllFilesFragment) fragment).loadFiles();
                } else if (fragment instanceof RecentDocumentsFragment) {
                    ((RecentDocumentsFragment) fragment).loadRecentFiles();
                } else if (fragment instanceof BookmarkFragment) {
                    ((BookmarkFragment) fragment).loadBookmarks();
                }
            }
        }
    }
}
