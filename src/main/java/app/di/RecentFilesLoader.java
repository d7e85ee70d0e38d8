/*
 * Runs inside an Anko async block: it reads all recent-file rows on the background thread, maps
 * each into a PdfFile, and posts the list through RecentFilesDelivery, which sorts it on the UI
 * thread before calling back.
 */
package app.di;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.RecentFilesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblRecentFiles;

import app.translate.PdfFile;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Turns every recent-file row into a PdfFile and delivers the list through uiThread; an empty
 * table gives an empty list, not null.
 */
public final class RecentFilesLoader extends Lambda implements Function1 {
    public final AppRepository repository;
    public final Function1<ArrayList<PdfFile>, Unit> onFilesReady;

    @Override
    public Object invoke(Object o) {
        org.jetbrains.anko.AnkoAsyncContext asyncContext = (org.jetbrains.anko.AnkoAsyncContext) o;
        RecentFilesDao dao = repository.database.recentFilesDao();
        Iterable<TblRecentFiles> files;
        if (dao == null) {
            files = null;
        } else {
            files = dao.getAllRecentFiles();
        }
        // The list is built fresh on each call and sorted only later in RecentFilesDelivery, so
        // rows stay in DAO order until then.
        if (files != null) {
            ArrayList<PdfFile> recentFiles = new ArrayList<>();
            for (TblRecentFiles file : files) {
                // Each row keeps its path, name, date, size and bookmark; the two trailing
                // arguments are the same fixed values BookmarkFileLoader passes.
                recentFiles.add(new PdfFile(file.getPath(), file.getName(), file.getDate(), file.getSize(),
                        file.getBookmark(), 0L, 32));
            }
            org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new RecentFilesDelivery(recentFiles, onFilesReady));
        } else {
            // With no DAO or no result, the callback gets null on the UI thread.
            org.jetbrains.anko.AsyncKt.uiThread(asyncContext, new RecentFilesDelivery(null, onFilesReady));
        }
        return Unit.INSTANCE;
    }

    public RecentFilesLoader(AppRepository repository, Function1<? super ArrayList<PdfFile>, Unit> onFilesReady) {
        super(1);
        this.repository = repository;
        // The double cast only removes the wildcard, so the field can be invoked with a plain
        // ArrayList.
        this.onFilesReady = (Function1<ArrayList<PdfFile>, Unit>) (Function1) onFilesReady;
    }
}
