/*
 * Boolean callback used from AllFilesFragment after a bookmark is removed. It toasts the "removed"
 * message while an activity is attached, switches the panel's first button back to the bookmark
 * label and no-bookmark icon, then tells the fragment's adapter to redraw. The result value is
 * ignored apart from being unboxed.
 */
package app.ui.files;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ButtonPanelBinding;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookmarkStateCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final AllFilesFragment host;
    public final ButtonPanelBinding holder;

    public BookmarkStateCallback(AllFilesFragment allFilesFragment, ButtonPanelBinding buttonPanelBinding) {
        super(1);
        this.host = allFilesFragment;
        this.holder = buttonPanelBinding;
    }

    @Override
    public Unit invoke(Boolean bool) {
        // A null argument would throw here on unboxing.
        bool.booleanValue();
        FragmentActivity activity = this.host.getActivity();
        if (activity != null) {
            String string = this.host.getString(R.string.removed_bookmark);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.removed_bookmark)");
            Toast makeText = Toast.makeText(activity, string, 0);
            makeText.show();
            Intrinsics.checkExpressionValueIsNotNull(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
        }
        // The button is reset even when no activity was available for the toast.
        this.holder.firstButton.setText(this.host.getString(R.string.bookmark));
        this.holder.firstButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_no_bookmark_24, 0, 0, 0);
        RecyclerView.Adapter adapter = this.host.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
