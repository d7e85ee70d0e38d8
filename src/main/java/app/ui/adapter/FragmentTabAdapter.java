/*
 * Serves fragments and their page titles to a pager through FragmentPagerAdapter. Pages are
 * registered with addFragment. fragments and fragmentTitles are parallel lists, so index i gives
 * both a page and its title.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTabAdapter extends FragmentPagerAdapter {
    public final List<androidx.fragment.app.Fragment> fragments;
    public final List<String> fragmentTitles;
    public FragmentTabAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
        Intrinsics.checkNotNullParameter(fm,"fm");
        this.fragments = new ArrayList();
        this.fragmentTitles = new ArrayList();
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return (CharSequence)this.fragmentTitles.get(i);
    }

    /**
     * Appends to both lists together, which keeps their lengths equal. Adding the same fragment
     * twice counts as two entries.
     */
    public final void addFragment(androidx.fragment.app.Fragment fragment, String title) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(title, "title");
        this.fragments.add(fragment);
        this.fragmentTitles.add(title);
    }

    /**
     * Same lookup as getItem; an index past the end of the list throws IndexOutOfBoundsException.
     */
    public final androidx.fragment.app.Fragment getFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "obj");
        if (this.fragments.get(position) != object) {
            object = (androidx.fragment.app.Fragment)object;
        }
        super.setPrimaryItem(container, position, object);
    }
}
