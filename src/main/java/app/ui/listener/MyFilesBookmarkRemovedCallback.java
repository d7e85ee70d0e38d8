/*
 * Runs after a bookmark is removed on the files screen: redraws the screen's file list and shows a
 * short removed_bookmark toast.
 */
package app.ui.listener;

import android.app.Activity;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

public final class MyFilesBookmarkRemovedCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final MyFilesActivity activity;

  public MyFilesBookmarkRemovedCallback(MyFilesActivity activity) {
    super(1);
    this.activity = activity;
  }

  @Override
  public Object invoke(Object obj) {
    final Boolean bool = (Boolean) obj;
    // The Boolean is unboxed but not used; a null argument throws NullPointerException here,
    // before anything is redrawn.
    bool.booleanValue();
    RecyclerView.Adapter e = this.activity.filesAdapter;
    // If the adapter does not exist yet, only the toast appears.
    if (e != null) {
      e.notifyDataSetChanged();
    }
    final Activity target = this.activity;
    String s = target.getString(R.string.removed_bookmark);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(s, "getString(R.string.removed_bookmark)");
    final Toast toast = Toast.makeText(target, s, 0);
    toast.show();
    kotlin.jvm.internal.Intrinsics.checkNotNull(toast, "Toast\n        .makeText(\u2026         show()\n        }");
    return kotlin.Unit.INSTANCE;
  }
}
