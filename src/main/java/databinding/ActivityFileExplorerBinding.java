/*
 * Holds the views of the file explorer layout as fields, so callers need no further lookups. The
 * constructor only stores each view, and getRoot returns the one passed as root. FileGridListener
 * and ExplorerAction use it to hide pbLoading and to show or hide tvNoWifiFound.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** The views of activity_file_explorer that the picker uses. */
public final class ActivityFileExplorerBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clToolbar;
    public final ImageView ivBack;
    public final ProgressBar pbLoading;
    public final ConstraintLayout rootLayout;
    public final RecyclerView rvFiles;
    public final TextView tvNoWifiFound;

    /**
     * Views must be passed in this order; nothing is checked, so a null view stays null in its
     * field.
     */
    public ActivityFileExplorerBinding(ConstraintLayout root, ConstraintLayout clToolbar, ImageView ivBack, ProgressBar pbLoading,
            ConstraintLayout rootLayout, RecyclerView rvFiles, TextView tvNoWifiFound) {
        this.root = root;
        this.clToolbar = clToolbar;
        this.ivBack = ivBack;
        this.pbLoading = pbLoading;
        this.rootLayout = rootLayout;
        this.rvFiles = rvFiles;
        this.tvNoWifiFound = tvNoWifiFound;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
