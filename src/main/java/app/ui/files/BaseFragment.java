/*
 * Base for fragments that keep a map of views keyed by integer id, emptied once the fragment's
 * view is destroyed, and that install SplitCompat whenever they attach to a context.
 */
package app.ui.files;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseFragment extends Fragment {

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the superclass call, so cached views do not outlive the destroyed view
        // hierarchy.
        this.viewCache.clear();
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        com.google.android.play.core.splitcompat.SplitCompat.install(context);
    }
}
