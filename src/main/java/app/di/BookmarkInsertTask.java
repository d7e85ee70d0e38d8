/*
 * Copies a PdfFile's path, name, date, size and bookmark flag into a new TblBookmark and saves it
 * through bookmarkDao(); AppRepository.insertBookmark runs it with doAsync.
 */
package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.BookmarkDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblBookmark;

import app.translate.PdfFile;

/**
 * Background task that stores a bookmark for the given file.
 */
public final class BookmarkInsertTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PdfFile file;
    public final AppRepository repository;

    public BookmarkInsertTask(PdfFile pdfFile, AppRepository appRepository) {
        super(1);
        this.file = pdfFile;
        this.repository = appRepository;
    }

    @Override
    public Object invoke(Object o) {
        // Concatenating "" makes the name a String, and a null name becomes the text "null".
        TblBookmark bookmark = new TblBookmark(this.file.path, this.file.name + "", this.file.date, this.file.size, this.file.bookmark);
        BookmarkDao dao = this.repository.database.bookmarkDao();
        // With no DAO the bookmark is not stored, and nothing reports that.
        if (dao != null) {
            dao.insert(bookmark);
        }
        return kotlin.Unit.INSTANCE;
    }
}
