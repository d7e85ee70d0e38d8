/*
 * Holds the app's shared services (remote config, a preference store, a language list and the Room
 * database) and exposes preference reads plus background database operations. Most database
 * methods wrap their work in a task started by Anko doAsync, fetch the DAO on that worker thread,
 * skip the work when the DAO is null, and post the result or completion to a callback object
 * through uiThread. insertBookmark instead runs BookmarkInsertTask and reports nothing back. The
 * constructor starts a remote config fetch whose completion goes to RemoteConfigListener along
 * with this repository.
 */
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

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppRepository {
    public ApplicationClass application;
    public com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig;
    public PreferenceStore tinyDb;
    public LanguageRepository countryList;
    /**
     * Source of the DAOs; each task calls filesDao(), imagesDao() or bookmarkDao() on it from the
     * worker thread, where the DAO implementations require their writes to run.
     */
    public ReaderDb database;
    public boolean isReady;
    public boolean isMigrating;
    public boolean isSyncing;

    /**
     * The LiveData fields start empty in the constructor and hold no value until something sets
     * one.
     */
    public final MutableLiveData<Boolean> loadingState;
    public final MutableLiveData<Boolean> deleteResult;
    public MutableLiveData<Boolean> updateResult;
    public MutableLiveData<Boolean> saveResult;
    public final MutableLiveData<Boolean> insertResult;
    public final MutableLiveData<Boolean> clearResult;
    public final MutableLiveData<Boolean> fetchResult;
    public final MutableLiveData<Boolean> imagesResult;

    public final MutableLiveData<Boolean> configReady;
    /** Set when an open Drive screen should close. */
    public final MutableLiveData<Boolean> closeRequested = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<imagepicker.model.CountryData>> recentLanguagesLiveData;

    public AppRepository(ApplicationClass myApplicationClass,
                         com.google.firebase.remoteconfig.FirebaseRemoteConfig firebaseRemoteConfig,
                         PreferenceStore tinyDB,
                         LanguageRepository countrylist,
                         ReaderDb readerDb) {
        this.application = myApplicationClass;
        this.remoteConfig = firebaseRemoteConfig;
        this.tinyDb = tinyDB;
        this.countryList = countrylist;
        this.database = readerDb;

        loadingState = new MutableLiveData<>();
        new MutableLiveData<Boolean>();
        deleteResult = new MutableLiveData<>();
        updateResult = new MutableLiveData<>();
        saveResult = new MutableLiveData<>();
        insertResult = new MutableLiveData<>();
        clearResult = new MutableLiveData<>();
        fetchResult = new MutableLiveData<>();
        imagesResult = new MutableLiveData<>();

        configReady = new MutableLiveData<>();
        recentLanguagesLiveData = new MutableLiveData<>();

        // Fetch the remote config values and notify the listener once the task completes
        remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigListener(this));
    }

    /**
     * Whether ads have been removed.
     */
    public final boolean isAdsRemoved() {
        // Reads the raw preferences with false as the default, so a missing key counts as ads not
        // removed.
        return tinyDb.preferences.getBoolean("ads_removed", false);
    }

    public final int getSortBy() {
        // 0 when the key was never written.
        return tinyDb.preferences.getInt("sort_by", 0);
    }

    /** Whether the page-selection tutorial of document translation has been shown. */
    public final boolean isTrnsTutrl() {
        // Goes through the store's own getBoolean rather than the raw preferences, and pairs with
        // setTrnsTutrl under the same key.
        return tinyDb.getBoolean("translation_tutorial_shown");
    }

    public final void setTrnsTutrl(boolean shown) {
        tinyDb.putBoolean("translation_tutorial_shown", shown);
    }

    /**
     * 0 when the key was never written.
     */
    public final int getViewAsType() {
        return tinyDb.preferences.getInt("view_as_type", 0);
    }

    public final ArrayList<LanguageInfo> getRecentlyUsedLanguages() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // Entries are stored as one string joined by a delimiter; each entry is deserialized separately
        ArrayList<String> entries = new ArrayList<>(Arrays.asList(TextUtils.split(
                tinyDb.preferences.getString("recently_used_language", ""), "\u201a\u2017\u201a")));
        ArrayList<LanguageInfo> languages = new ArrayList<>();
        for (String entry : entries) {
            // An entry that is not valid JSON for LanguageInfo makes Gson throw, and the whole
            // call fails.
            languages.add((LanguageInfo) gson.fromJson(entry, LanguageInfo.class));
        }
        return languages;
    }

    /**
     * The callback gets null, not an empty list, when filesDao() returns null. Either goes through
     * uiThread with TblFilesDeliveryCallback.
     */
    public final void getAllFiles(final kotlin.jvm.functions.Function1<? super List<TblFiles>, kotlin.Unit> callback) {
        // invoke() runs on the doAsync worker; its single argument is the AnkoAsyncContext that
        // uiThread needs to post back.
        final class GetAllFilesTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public GetAllFilesTask() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                org.jetbrains.anko.AnkoAsyncContext context = (org.jetbrains.anko.AnkoAsyncContext) o;
                FilesDao dao = AppRepository.this.database.filesDao();
                List<TblFiles> list;
                if (dao == null) {
                    list = null;
                } else {
                    list = dao.getAllFiles();
                }
                if (list != null) {
                    org.jetbrains.anko.AsyncKt.uiThread(context, new TblFilesDeliveryCallback(callback, list));
                } else {
                    org.jetbrains.anko.AsyncKt.uiThread(context, new TblFilesDeliveryCallback(callback, null));
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // Starts the task in the background and returns at once, before the callback has run.
        org.jetbrains.anko.AsyncKt.doAsync(this, null, new GetAllFilesTask());
    }

    public final void getImagesByFileId(final long fileId, final kotlin.jvm.functions.Function1<? super List<TblImages>, kotlin.Unit> onResult) {
        final class GetImagesTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public GetImagesTask() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                org.jetbrains.anko.AnkoAsyncContext context = (org.jetbrains.anko.AnkoAsyncContext) o;
                // Fetched on the worker thread; a null DAO gives the callback a null list instead
                // of an empty one.
                ImagesDao dao = AppRepository.this.database.imagesDao();
                List<TblImages> list;
                if (dao == null) {
                    list = null;
                } else {
                    list = dao.getAllImagesByFileId(fileId);
                }
                if (list != null) {
                    // The callback gets the images for fileId through ImagesListCallbackDelivery
                    // on the UI thread.
                    org.jetbrains.anko.AsyncKt.uiThread(context, new ImagesListCallbackDelivery(onResult, list));
                } else {
                    org.jetbrains.anko.AsyncKt.uiThread(context, new ImagesListCallbackDelivery(onResult, null));
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        org.jetbrains.anko.AsyncKt.doAsync(this, null, new GetImagesTask());
    }

    public final void updateFile(final long fileId, final String filePhotoName, final Long date, final kotlin.jvm.functions.Function0<?> onResult) {
        final class UpdateFileTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public UpdateFileTask() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                org.jetbrains.anko.AnkoAsyncContext context = (org.jetbrains.anko.AnkoAsyncContext) o;
                FilesDao dao = AppRepository.this.database.filesDao();
                if (dao != null) {
                    // The Long date selects the name/date overload of updateFileById, so
                    // filePhotoName is written to the name column and filePhotoPath is left
                    // unchanged.
                    dao.updateFileById(fileId, filePhotoName, date);
                }
                // Scheduled even when the DAO was null and no update ran, so the callback marks
                // completion, not a changed row.
                org.jetbrains.anko.AsyncKt.uiThread(context, new CompletionCallbackInvoker((kotlin.jvm.functions.Function0) onResult));
                return kotlin.Unit.INSTANCE;
            }
        }
        org.jetbrains.anko.AsyncKt.doAsync(this, null, new UpdateFileTask());
    }

    public final void insertBookmark(final PdfFile file) {
        // No callback and no LiveData signal, so callers cannot tell when or whether the row was
        // written.
        org.jetbrains.anko.AsyncKt.doAsync(this, null, new BookmarkInsertTask(file, this));
    }

    public final void deleteBookmarkFile(final String filePath, final kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> onResult) {
        final class DeleteBookmarkTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            public DeleteBookmarkTask() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                org.jetbrains.anko.AnkoAsyncContext context = (org.jetbrains.anko.AnkoAsyncContext) o;
                BookmarkDao dao = AppRepository.this.database.bookmarkDao();
                if (dao != null) {
                    // A null filePath binds NULL, which matches no row, so nothing is deleted.
                    dao.deleteBookmarkFileByPath(filePath);
                }
                // Posted whether or not a DAO existed or a row was removed.
                org.jetbrains.anko.AsyncKt.uiThread(context, new BooleanCallbackInvoker(onResult));
                return kotlin.Unit.INSTANCE;
            }
        }
        org.jetbrains.anko.AsyncKt.doAsync(this, null, new DeleteBookmarkTask());
    }

}
