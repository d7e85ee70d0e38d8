/*
 * Sets the bookmark button in a more-options sheet from the PdfFile that getFileInfo returns. A
 * null file, or one whose bookmark flag is false, gets the "bookmark" label with the outline icon.
 * A bookmarked file gets the "remove bookmark" label with the filled icon.
 */
package app.ui.files;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.translate.PdfFile;

public final class BookmarkStateUpdater extends Lambda implements Function1 {
  /**
   * The root of the inflated options sheet, searched for the bookmark button.
   */
  public final View view;
  public final BookmarkFragment fragment;

  @Override // kotlin.jvm.functions.Function1
  public Object invoke(Object obj) {
    PdfFile pdfFile = (PdfFile) obj;
    Button button;
    int i;
    // A null file is treated like an unbookmarked one, so the button still gets a label when no
    // info is found.
    if (pdfFile == null || !pdfFile.bookmark) {
      ((AppCompatButton) view.findViewById(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.btnBookmark)).setText(fragment.getString(com.tordania.pdfreader.pdfeditor.pdfscanner.R.string.bookmark));
      button = (AppCompatButton) view.findViewById(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.btnBookmark);
      i = com.tordania.pdfreader.pdfeditor.pdfscanner.R.drawable.ic_no_bookmark_24;
    } else {
      ((AppCompatButton) view.findViewById(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.btnBookmark)).setText(fragment.getString(com.tordania.pdfreader.pdfeditor.pdfscanner.R.string.remove_bookmark));
      button = (AppCompatButton) view.findViewById(com.tordania.pdfreader.pdfeditor.pdfscanner.R.id.btnBookmark);
      i = com.tordania.pdfreader.pdfeditor.pdfscanner.R.drawable.ic_bookmark_20;
    }
    // The icon is placed at the start edge; the zeros clear any top, end and bottom drawables.
    button.setCompoundDrawablesRelativeWithIntrinsicBounds(i, 0, 0, 0);
    return Unit.INSTANCE;
  }

  public BookmarkStateUpdater(View view2, BookmarkFragment bookmarkFragment) {
    super(1);
    this.view = view2;
    this.fragment = bookmarkFragment;
  }
}
