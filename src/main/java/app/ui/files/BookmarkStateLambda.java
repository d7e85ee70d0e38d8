/*
 * Sets the bookmark button in a recent-file options sheet from the file's stored record: a record
 * with bookmark set marks the held pdfFile as bookmarked and shows "remove bookmark"; a null
 * record or a cleared flag unmarks it and shows "bookmark".
 */
package app.ui.files;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import app.translate.PdfFile;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BookmarkStateLambda extends Lambda implements Function1 {

    public final PdfFile pdfFile;
    public final View view;
    public final RecentDocumentsFragment fragment;

    public BookmarkStateLambda(PdfFile pdfFile, View view, RecentDocumentsFragment fragment) {
        super(1);
        this.pdfFile = pdfFile;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        PdfFile pdfFile = (PdfFile) obj;
        // Each setter looks up btnBookmark in the sheet's view again, so the view passed in must
        // contain an AppCompatButton with that id.
        if (pdfFile != null && pdfFile.bookmark) {
            this.pdfFile.bookmark = true;
            ((AppCompatButton) this.view.findViewById(R.id.btnBookmark)).setText(this.fragment.getString(R.string.remove_bookmark));
            ((AppCompatButton) this.view.findViewById(R.id.btnBookmark)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_bookmark_20, 0, 0, 0);
        } else {
            // Reached both for a null record and for a record whose flag is false, so a file with
            // no stored row always ends up unbookmarked here.
            this.pdfFile.bookmark = false;
            ((AppCompatButton) this.view.findViewById(R.id.btnBookmark)).setText(this.fragment.getString(R.string.bookmark));
            ((AppCompatButton) this.view.findViewById(R.id.btnBookmark)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_no_bookmark_24, 0, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
