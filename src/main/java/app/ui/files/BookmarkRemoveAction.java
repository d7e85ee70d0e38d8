/*
 * Callback run with a Boolean result after a bookmark is removed from the recent-documents list.
 * It shows a short "removed" toast while the fragment still has an activity, refreshes the
 * fragment's list adapter, and resets the bookmark button inside rootView to the unbookmarked
 * label and icon. The Boolean's value never changes what happens.
 */
package app.ui.files;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookmarkRemoveAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final RecentDocumentsFragment owner;
    public final View rootView;

    public BookmarkRemoveAction(RecentDocumentsFragment recentDocumentsFragment, View view) {
        super(1);
        this.owner = recentDocumentsFragment;
        this.rootView = view;
    }

    @Override
    public Unit invoke(Boolean bool) {
        // Unboxing throws on a null Boolean, so the caller must pass a non-null value; true and
        // false are handled the same.
        bool.booleanValue();
        FragmentActivity activity = this.owner.getActivity();
        // getActivity is null once the fragment is detached; the toast is then skipped, but the
        // adapter and button are still updated.
        if (activity != null) {
            String string = this.owner.getString(R.string.removed_bookmark);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.removed_bookmark)");
            Toast makeText = Toast.makeText(activity, string, 0);
            makeText.show();
            Intrinsics.checkExpressionValueIsNotNull(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
        }
        RecyclerView.Adapter adapter = this.owner.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        ((AppCompatButton) this.rootView.findViewById(R.id.btnBookmark)).setText(this.rootView.getContext().getString(R.string.bookmark));
        ((AppCompatButton) this.rootView.findViewById(R.id.btnBookmark)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_no_bookmark_24, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
