package app.viewmodel;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;

import d.t.l0;

import app.di.AppRepository;
import app.di.BookmarkFileLoader;
import app.di.DeleteRecentFileTask;
import app.translate.PdfFile;

import java.util.List;
import java.util.Objects;

/**
 * Groups the file operations for the list screens. Every lookup reports its result through a
 * callback.
 */
public final class FileViewModel extends l0 {

    public AppRepository repository;
    public int maxAttempts;
    public int attempts;

    public FileViewModel(AppRepository dataRepository) {
        h.r.b.h_2.f(dataRepository, "dataRepository");
        this.repository = dataRepository;
        maxAttempts = 3;
        attempts = 0;

    }

    /**
     * True only when the repository reports that ads are removed.
     */
    public final boolean isAvailable() {
        return this.repository.isAdsRemoved();
    }

    /**
     * The outcome arrives later through onResult, not as a return value.
     */
    public final void addFile(String path, h.r.a.l_2<? super Boolean, h.m_2> onResult) {
        h.r.b.h_2.f(path, "path");
        h.r.b.h_2.f(onResult, "onResult");
        AppRepository repo = this.repository;
        Objects.requireNonNull(repo);
        h.r.b.h_2.f(path, "path");
        h.r.b.h_2.f(onResult, "onResult");
        // runs the task in the background
        m.b.a.b.a(repo, null, new DeleteRecentFileTask(repo, path, onResult), 1);
    }

    /**
     * Stores the given file through the repository's bookmark insert.
     */
    public final void updateFile(PdfFile data) {
        h.r.b.h_2.f(data, "data");
        repository.insertBookmark(data);
    }

    public final void loadFiles(h.r.a.l_2<? super List<TblFiles>, h.m_2> onResult) {
        h.r.b.h_2.f(onResult, "onResult");
        repository.getAllFiles(onResult);
    }

    /**
     * The file info arrives later through onResult, not as a return value.
     */
    public final void getFileInfo(String path, h.r.a.l_2<? super PdfFile, h.m_2> onResult) {
        h.r.b.h_2.f(path, "path");
        h.r.b.h_2.f(onResult, "onResult");
        AppRepository repo = this.repository;
        Objects.requireNonNull(repo);
        h.r.b.h_2.f(path, "path");
        h.r.b.h_2.f(onResult, "onResult");
        m.b.a.b.a(repo, null, new BookmarkFileLoader(repo, path, onResult), 1);
    }

    /**
     * Whether the path exists is reported through the callback, not returned.
     */
    public final void checkFileExists(String path, h.r.a.l_2<? super Boolean, h.m_2> onResult) {
        h.r.b.h_2.f(path, "path");
        h.r.b.h_2.f(onResult, "onResult");
        repository.checkFileExists(path, onResult);
    }


}
