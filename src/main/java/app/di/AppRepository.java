package app.di;

import android.text.TextUtils;

import com.tordania.pdfreader.pdfeditor.pdfscanner.ApplicationClass;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.ReaderDb;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.BookmarkDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.FilesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.ImagesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;

import app.prefs.PreferenceStore;
import app.translate.LanguageInfo;
import app.translate.LanguageRepository;
import app.translate.PdfFile;

import d.t.y;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppRepository {
    public ApplicationClass application;
    public e.g.d.z.k_2 remoteConfig;
    public PreferenceStore tinyDb;
    public LanguageRepository countryList;
    public ReaderDb database;
    public boolean isReady;
    public boolean isMigrating;
    public boolean isSyncing;

    public final y<Boolean> loadingState;
    public final y<Boolean> deleteResult;
    public y<Boolean> updateResult;
    public y<Boolean> saveResult;
    public final y<Boolean> insertResult;
    public final y<Boolean> clearResult;
    public final y<Boolean> fetchResult;
    public final y<Boolean> imagesResult;

    public final y<Boolean> configReady;
    public final y<ArrayList<LanguageInfo>> recentLanguagesLiveData;

    /**
     * Builds the repository and starts a remote config fetch right away, so constructing it has a
     * side effect even if no result holder is ever observed.
     */
    public AppRepository(ApplicationClass myApplicationClass,
                         e.g.d.z.k_2 firebaseRemoteConfig,
                         PreferenceStore tinyDB,
                         LanguageRepository countrylist,
                         ReaderDb readerDb) {
        this.application = myApplicationClass;
        this.remoteConfig = firebaseRemoteConfig;
        this.tinyDb = tinyDB;
        this.countryList = countrylist;
        this.database = readerDb;

        loadingState = new y<>();
        new y<Boolean>();
        deleteResult = new y<>();
        updateResult = new y<>();
        saveResult = new y<>();
        insertResult = new y<>();
        clearResult = new y<>();
        fetchResult = new y<>();
        imagesResult = new y<>();

        configReady = new y<>();
        recentLanguagesLiveData = new y<>();

        // Fetch the remote config values and notify the listener once the task completes
        e.g.d.z.r.l_2 fetcher = remoteConfig.f;
        // The interval is read once, here, and captured by the fetch below. Changing the stored
        // value later doesn't affect this fetch.
        long minimumFetchInterval = fetcher.g.a.getLong("minimum_fetch_interval_in_seconds", e.g.d.z.r.l_2.i);
        fetcher.e_4.b().k(fetcher.c, new e.g.d.z.r.d_2(fetcher, minimumFetchInterval)).r(e.g.d.z.b.a).s(remoteConfig.b, new e.g.d.z.d_2(remoteConfig)).b(new RemoteConfigListener(this));
    }

    /**
     * Whether ads have been removed.
     */
    public final boolean isAdsRemoved() {
        return tinyDb.preferences.getBoolean("ads_removed", false);
    }

    /**
     * Returns 0 when nothing has been stored under sort_by; getViewAsType falls back to 0 the same
     * way.
     */
    public final int getSortBy() {
        return tinyDb.preferences.getInt("sort_by", 0);
    }

    public final int getViewAsType() {
        return tinyDb.preferences.getInt("view_as_type", 0);
    }

    /**
     * An empty stored value gives an empty list, because TextUtils.split returns no elements for
     * empty text. An entry that itself contains the delimiter would be cut into pieces, and each
     * piece deserialized on its own.
     */
    public final ArrayList<LanguageInfo> getRecentlyUsedLanguages() {
        e.g.e.i_2 gson = new e.g.e.i_2();
        // Entries are stored as one string joined by a delimiter; each entry is deserialized separately
        ArrayList<String> entries = new ArrayList<>(Arrays.asList(TextUtils.split(
                tinyDb.preferences.getString("recently_used_language", ""), "\u201a\u2017\u201a")));
        ArrayList<LanguageInfo> languages = new ArrayList<>();
        for (String entry : entries) {
            languages.add((LanguageInfo) gson.b(entry, LanguageInfo.class));
        }
        return languages;
    }

    /**
     * The callback gets null, not an empty list, when filesDao() returns null. In that case it is
     * called directly from inside the task, while a real list goes through m.b.a.b.b with
     * FilesLoadedCallback.
     */
    public final void getAllFiles(final h.r.a.l_2<? super List<TblFiles>, h.m_2> callback) {
        final class GetAllFilesTask extends h.r.b.i_2 implements h.r.a.l_2 {
            public GetAllFilesTask() {
                super(1);
            }

            @Override
            public Object i(Object o) {
                m.b.a.a context = (m.b.a.a) o;
                FilesDao dao = AppRepository.this.database.filesDao();
                List<TblFiles> list;
                if (dao == null) {
                    list = null;
                } else {
                    list = dao.getAllFiles();
                }
                if (list != null) {
                    m.b.a.b.b(context, new FilesLoadedCallback(callback, list));
                } else {
                    callback.i(null);
                }
                return h.m_2.a;
            }
        }
        m.b.a.b.a(this, null, new GetAllFilesTask(), 1);
    }

    /**
     * This follows the same contract as getAllFiles: null when imagesDao() is null, otherwise the
     * list for fileId through ImagesLoadedCallback.
     */
    public final void getImagesByFileId(final long fileId, final h.r.a.l_2<? super List<TblImages>, h.m_2> onResult) {
        final class GetImagesTask extends h.r.b.i_2 implements h.r.a.l_2 {
            public GetImagesTask() {
                super(1);
            }

            @Override
            public Object i(Object o) {
                m.b.a.a context = (m.b.a.a) o;
                ImagesDao dao = AppRepository.this.database.imagesDao();
                List<TblImages> list;
                if (dao == null) {
                    list = null;
                } else {
                    list = dao.getAllImagesByFileId(fileId);
                }
                if (list != null) {
                    m.b.a.b.b(context, new ImagesLoadedCallback(onResult, list));
                } else {
                    onResult.i(null);
                }
                return h.m_2.a;
            }
        }
        m.b.a.b.a(this, null, new GetImagesTask(), 1);
    }

    /**
     * date has static type Long, so this resolves to the updateFileById overload that writes name
     * and date. filePhotoName goes into the name column and filePhotoPath is left as it was.
     */
    public final void updateFile(final long fileId, final String filePhotoName, final Long date, final h.r.a.a<h.m_2> onResult) {
        final class UpdateFileTask extends h.r.b.i_2 implements h.r.a.l_2 {
            public UpdateFileTask() {
                super(1);
            }

            @Override
            public Object i(Object o) {
                m.b.a.a context = (m.b.a.a) o;
                FilesDao dao = AppRepository.this.database.filesDao();
                if (dao != null) {
                    dao.updateFileById(fileId, filePhotoName, date);
                }
                // This runs even when filesDao() returned null, so onResult does not confirm that
                // a row was written.
                m.b.a.b.b(context, new FileUpdatedCallback(onResult));
                return h.m_2.a;
            }
        }
        m.b.a.b.a(this, null, new UpdateFileTask(), 1);
    }

    /**
     * There is no callback, so the caller can't tell when, or whether, the bookmark was stored.
     */
    public final void insertBookmark(final PdfFile file) {
        m.b.a.b.a(this, null, new BookmarkInsertTask(file, this), 1);
    }

    public final void deleteBookmarkFile(final String filePath, final h.r.a.l_2<? super Boolean, h.m_2> onResult) {
        final class DeleteBookmarkTask extends h.r.b.i_2 implements h.r.a.l_2 {
            public DeleteBookmarkTask() {
                super(1);
            }

            @Override
            public Object i(Object o) {
                m.b.a.a context = (m.b.a.a) o;
                BookmarkDao dao = AppRepository.this.database.bookmarkDao();
                if (dao != null) {
                    dao.deleteBookmarkFileByPath(filePath);
                }
                // onResult is passed on whether or not a row matched, and also when bookmarkDao()
                // is null.
                m.b.a.b.b(context, new BookmarkDeletedCallback(onResult));
                return h.m_2.a;
            }
        }
        m.b.a.b.a(this, null, new DeleteBookmarkTask(), 1);
    }

}
