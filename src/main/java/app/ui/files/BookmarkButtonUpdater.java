/*
 * Sets the bookmark button in a file's options sheet to match that file's bookmark state.
 * MyFilesFragment passes an instance, along with the inflated sheet view, to getFileInfo; invoke
 * receives the looked-up PdfFile and picks either the remove-bookmark label with the filled icon
 * or the plain label with the empty icon.
 */
package app.ui.files;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import app.translate.PdfFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BookmarkButtonUpdater extends Lambda implements Function1 {
    public BookmarkButtonUpdater(View view, MyFilesFragment fragment) {
        super(1);
        this.view = view;
        this.fragment = fragment;
    }

    public final View view;
    public final MyFilesFragment fragment;

    @Override
    public final Object invoke(Object value) {
        PdfFile file = (PdfFile)value;
        // A null result is treated like an unbookmarked file, so the button offers to add a
        // bookmark.
        if (file != null && file.bookmark == true) {
            ((AppCompatButton)this.view.findViewById(R.id.btnBookmark)).setText(this.fragment.getString(R.string.remove_bookmark));
            ((AppCompatButton)this.view.findViewById(R.id.btnBookmark)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_bookmark_20, 0, 0, 0);
        } else {
            ((AppCompatButton)this.view.findViewById(R.id.btnBookmark)).setText(this.fragment.getString(R.string.bookmark));
            ((AppCompatButton)this.view.findViewById(R.id.btnBookmark)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_no_bookmark_24, 0, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
