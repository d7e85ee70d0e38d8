/*
 * Runs after a bookmark is removed from the bookmarks screen. It ignores its Boolean argument and
 * shows a short "removed bookmark" toast, but only when the fragment still has an activity. It
 * then reloads the list.
 */
package app.ui.files;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookmarkRemovedHandler extends Lambda implements Function1 {
  public final BookmarkFragment fragment;

  @Override // kotlin.jvm.functions.Function1
  public Object invoke(Object obj) {
    ((Boolean) obj).booleanValue();
    FragmentActivity activity = fragment.getActivity();
    if (activity != null) {
      String s = fragment.getString(com.tordania.pdfreader.pdfeditor.pdfscanner.R.string.removed_bookmark);
      Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.removed_bookmark)");
      // 0 is Toast.LENGTH_SHORT.
      Toast toast = Toast.makeText(activity, s, 0);
      toast.show();
      Intrinsics.checkExpressionValueIsNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
    }
    // Runs even when the activity is gone; loadBookmarks checks isAdded itself, so the reload is
    // then a no-op.
    fragment.loadBookmarks();
    return Unit.INSTANCE;
  }

  public BookmarkRemovedHandler(BookmarkFragment bookmarkFragment) {
    super(1);
    this.fragment = bookmarkFragment;
  }
}
