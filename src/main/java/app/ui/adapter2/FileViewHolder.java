/*
 * Wraps a view binding for a Drive file row and keeps three things: a two-argument click callback,
 * a three-argument callback that also receives the clicked view, and a showBookmark flag.
 * FileClickListener calls the first callback and FileMoreOptionsListener the second.
 */
package app.ui.adapter2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.ui.binding.HomeGridBinding;

import com.google.api.services.drive.model.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public ViewBinding binding;
    public Function3<? super File, ? super Integer, ? super View, Unit> bookmarkClickListener;
    public Function2<? super File, ? super Integer, Unit> clickListener;
    public boolean showBookmark;

    /**
     * The binding parameter is typed as ViewBinding but must be a HomeGridBinding, because any
     * other type makes the cast in the super call throw ClassCastException before any field is
     * set.
     */
    public FileViewHolder(ViewBinding binding, Function2<? super File, ? super Integer, Unit> clickListener,
            Function3<? super File, ? super Integer, ? super View, Unit> bookmarkClickListener, boolean showBookmark) {
        // the item view is the root of the binding
        super(((HomeGridBinding) binding).rootView);
        this.binding = binding;
        this.clickListener = clickListener;
        this.bookmarkClickListener = bookmarkClickListener;
        this.showBookmark = showBookmark;
    }
}
