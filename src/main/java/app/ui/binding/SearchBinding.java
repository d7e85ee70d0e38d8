/*
 * Exposes a search screen's SearchView, result RecyclerView, empty-state text, icon and divider as
 * final fields, with a ConstraintLayout root for getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchBinding implements androidx.viewbinding.ViewBinding
{
    public final View divider;

    public final TextView emptyText;

    public final ImageView icon;

    public final RecyclerView recyclerView;

    public final ConstraintLayout rootView;

    public final SearchView searchView;
    /**
     * The ProgressBar and the second ConstraintLayout are taken but not stored. divider comes from
     * the plain View argument, and emptyText from the TextView that follows it.
     */
    public SearchBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ProgressBar progressBar, RecyclerView recyclerView, SearchView searchView, View view, TextView textView) {
        this.rootView = constraintLayout;
        this.icon = imageView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.divider = view;
        this.emptyText = textView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
