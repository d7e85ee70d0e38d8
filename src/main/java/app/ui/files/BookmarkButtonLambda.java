/*
 * Keeps the bookmark button in a file's action panel in step with that file's stored record. The
 * callback receives that record, or null, copies its bookmark flag onto the held pdfFile, and sets
 * the panel's first button label and start icon to match.
 */
package app.ui.files;

import app.translate.PdfFile;
import app.ui.binding.ButtonPanelBinding;
import com.tordania.pdfreader.pdfeditor.pdfscanner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BookmarkButtonLambda extends Lambda implements Function1 {

    public final PdfFile pdfFile;
    public final ButtonPanelBinding bindings;
    public final AllFilesFragment owner;

    public BookmarkButtonLambda(PdfFile pdfFile, ButtonPanelBinding bindings, AllFilesFragment fragment) {
        super(1);
        this.pdfFile = pdfFile;
        this.bindings = bindings;
        this.owner = fragment;
    }

    @Override
    public final Object invoke(final Object obj) {
        PdfFile pdfFile = (PdfFile) obj;
        // A null record counts as not bookmarked, so the else branch sets the button to offer
        // "bookmark" with the empty-bookmark icon.
        if (pdfFile != null && pdfFile.bookmark) {
            this.pdfFile.bookmark = true;
            bindings.firstButton.setText(owner.getString(R.string.remove_bookmark));
            bindings.firstButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_bookmark_20, 0, 0, 0);
        } else {
            this.pdfFile.bookmark = false;
            bindings.firstButton.setText(owner.getString(R.string.bookmark));
            bindings.firstButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_no_bookmark_24, 0, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
