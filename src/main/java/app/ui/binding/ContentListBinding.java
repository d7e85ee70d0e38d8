/*
 * Exposes a list screen's RecyclerView, its empty-state TextView and the ConstraintLayout root as
 * final fields that the constructor sets once.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentListBinding implements androidx.viewbinding.ViewBinding
{
    public final TextView emptyText;

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootView;
    public ContentListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.emptyText = textView;
    }

    /**
     * Returns the first constructor argument unchanged, which ViewBinding callers treat as the top
     * of this view tree.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
