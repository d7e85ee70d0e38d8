/*
 * Gives typed access to a ConstraintLayout root that holds a RecyclerView and a TextView for the
 * empty case, matching ContentListBinding field for field.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class EmptyListBinding implements androidx.viewbinding.ViewBinding
{
    public final TextView emptyText;

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootView;
    /**
     * Arguments come in root, list, text order and are stored without checks, so a null argument
     * leaves the matching field null.
     */
    public EmptyListBinding(ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView) {
        this.rootView = constraintLayout;
        this.recyclerView = recyclerView;
        this.emptyText = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
