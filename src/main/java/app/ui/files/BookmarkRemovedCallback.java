/*
 * Runs after a bookmark is removed from the my-files list: it redraws the fragment's whole list
 * and, while the fragment is still attached to an activity, shows a short toast confirming the
 * removal.
 */
package app.ui.files;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

public final class BookmarkRemovedCallback extends Lambda implements Function1 {
    public final MyFilesFragment fragment;
    public BookmarkRemovedCallback(MyFilesFragment fragment) { super(1); this.fragment = fragment; }
    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) adapter.notifyDataSetChanged();
        FragmentActivity a = fragment.getActivity();
        if (a != null) {
            String msg = fragment.getString(R.string.removed_bookmark);
            Toast t = Toast.makeText(a, msg, 0);
            t.show();
        }
        return Unit.INSTANCE;
    }
}
