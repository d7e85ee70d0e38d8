package app.ui.adapter;

import android.view.ViewGroup;

import d.q.c.b0;
import d.q.c.i0;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pages are held in two parallel lists. addFragment appends to both, so index i in each list
 * belongs to the same page.
 */
public final class FragmentTabAdapter extends i0 {
    public final List<d.q.c.m_2> fragments;
    public final List<String> fragmentTitles;
    public FragmentTabAdapter(b0 fm, int behavior) {
        super(fm, behavior);
        Intrinsics.checkNotNullParameter(fm,"fm");
        this.fragments = new ArrayList();
        this.fragmentTitles = new ArrayList();
    }

    @Override
    public int c() {
        // The page count comes from fragments, so every fragment needs a matching title entry.
        return this.fragments.size();
    }

    @Override
    public CharSequence d(int i) {
        // Throws IndexOutOfBoundsException for an index that has no title.
        return (CharSequence)this.fragmentTitles.get(i);
    }

    public final void addFragment(d.q.c.m_2 fragment, String title) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(title, "title");
        this.fragments.add(fragment);
        this.fragmentTitles.add(title);
    }

    public final d.q.c.m_2 getFragment(int position) {
        return this.fragments.get(position);
    }

    @Override
    public d.q.c.m_2 m(int position) {
        return this.fragments.get(position);
    }

    @Override
    public void i(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "obj");
        if (this.fragments.get(position) != object) {
            object = (d.q.c.m_2)object;
        }
        d.q.c.m_2 fragment = (d.q.c.m_2)object;
        d.q.c.m_2 currentPrimaryItem = this.g;
        // Runs only when the primary page changes. The outgoing page gets P0(false) and, when c is
        // 1, d_4.i with STARTED; otherwise it gets S0(false). The incoming page gets the matching
        // true or RESUMED calls. d_4 is created on first use and then reused.
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.P0(false);
                if (this.c == 1) {
                    if (this.d_4 == null) {
                        b0 fm = this.b_3;
                        this.d_4 = new d.q.c.a(fm);
                    }
                    this.d_4.i(this.g, d.t.l_2.b.STARTED);
                } else {
                    this.g.S0(false);
                }
            }
            fragment.P0(true);
            if (this.c == 1) {
                if (this.d_4 == null) {
                    b0 fm2 = this.b_3;
                    this.d_4 = new d.q.c.a(fm2);
                }
                this.d_4.i(fragment, d.t.l_2.b.RESUMED);
            } else {
                fragment.S0(true);
            }
            // Recorded last, so the next call compares against this page.
            this.g = fragment;
        }
    }
}
