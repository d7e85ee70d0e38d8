/*
 * Sets the bookmark button inside a given view to match a file's bookmark state. It is a
 * one-argument Kotlin function object that is invoked with a PdfFile. A bookmarked file gets the
 * remove-bookmark label and the bookmark icon. A null or unbookmarked file gets the plain bookmark
 * label and the no-bookmark icon.
 */
package app.ui.listener;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;
import com.tordania.pdfreader.pdfeditor.pdfscanner.view.activity.MyFilesActivity;

import app.translate.PdfFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BookmarkButtonUpdater extends Lambda implements Function1 {
    public final View view;
    public final MyFilesActivity activity;

    /**
     * super(1) records that this function object takes one argument.
     */
    public BookmarkButtonUpdater(View view, MyFilesActivity myFilesActivity) {
        super(1);
        this.view = view;
        this.activity = myFilesActivity;
    }

    @Override
    public Object invoke(Object o) {
        PdfFile pdfFile = (PdfFile) o;
        // A null argument falls to the else branch, so the button shows the add-bookmark state.
        if (pdfFile != null && pdfFile.bookmark) {
            ((AppCompatButton) view.findViewById(R.id.btnBookmark)).setText(activity.getString(R.string.remove_bookmark));
            ((AppCompatButton) view.findViewById(R.id.btnBookmark)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_bookmark_20, 0, 0, 0);
        } else {
            ((AppCompatButton) view.findViewById(R.id.btnBookmark)).setText(activity.getString(R.string.bookmark));
            ((AppCompatButton) view.findViewById(R.id.btnBookmark)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_no_bookmark_24, 0, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
