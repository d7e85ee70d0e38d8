/*
 * Looks up the views of the sort and view-as sheet once, from its inflated root, and keeps them in
 * public fields; getRoot returns that root. The sheet holds two radio groups: one sorts by name,
 * date or size, and the other holds the view options btnList, btnGrid2 and btnGrid3.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

/**
 * Binding for the sort and view-as sheet (item_view_as): the sort options by name, date and size,
 * and the view options list, two and three columns.
 */
public final class SortOptionsBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final ImageView ivCancel;
    public final RadioGroup sortGroup;
    public final RadioButton firstSortOption;
    public final RadioButton secondSortOption;
    public final RadioButton thirdSortOption;
    public final RadioGroup viewAsGroup;
    public final RadioButton rbFirst;
    public final RadioButton rbSecond;
    public final RadioButton rbThird;

    public SortOptionsBinding(View view) {
        this.rootView = view;
        // findViewById returns null for an id the layout lacks, so the view passed in must be the
        // inflated sheet that holds all nine ids.
        this.ivCancel = view.findViewById(R.id.ivCancel);
        this.sortGroup = view.findViewById(R.id.radioGroupSortBy);
        this.firstSortOption = view.findViewById(R.id.btnSortByName);
        this.secondSortOption = view.findViewById(R.id.btnSortByDate);
        this.thirdSortOption = view.findViewById(R.id.btnSortBySize);
        this.viewAsGroup = view.findViewById(R.id.radioGroupViewAs);
        this.rbFirst = view.findViewById(R.id.btnList);
        this.rbSecond = view.findViewById(R.id.btnGrid2);
        this.rbThird = view.findViewById(R.id.btnGrid3);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
