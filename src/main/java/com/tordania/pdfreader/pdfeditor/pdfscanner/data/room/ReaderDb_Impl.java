/*
 * Concrete Room database behind ReaderDb. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates, drops, opens and validates the four tables, and notifies any registered callbacks at
 * each stage. createInvalidationTracker registers the same four tables for change notification,
 * and clearAllTables empties them inside one transaction. Each DAO accessor builds its DAO around
 * this database on first use and caches it in a volatile field.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.data.room;

import android.content.Context;

import app.data.dao.BookmarkDaoImpl;
import app.data.dao.FilesDaoImpl;
import app.data.dao.ImagesDaoImpl;
import app.data.dao.RecentFilesDaoImpl;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.BookmarkDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.FilesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.ImagesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.RecentFilesDao;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ReaderDb_Impl
        extends ReaderDb {
    /**
     * Cached DAO instances, null until the matching accessor first runs; volatile lets the
     * unlocked null check in each accessor see an instance published by another thread.
     */
    public volatile RecentFilesDao _recentFilesDao;

    public volatile BookmarkDao _bookmarkDao;

    public volatile FilesDao _filesDao;

    public volatile ImagesDao _imagesDao;


    /**
     * Every table and index created here must stay in step with the descriptors in onValidateSchema
     * and with the hash strings passed to RoomOpenHelper.
     */
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration configuration ) {
        // The delegate is built with version 18, the schema version the open helper targets. The
        // two strings after the delegate are hashes that Room compares with the one stored in
        // room_master_table when an existing database opens, and the open fails if neither
        // matches.
        final RoomOpenHelper _openCallback = new RoomOpenHelper (configuration,
                new  RoomOpenHelper.Delegate(18) {
                    // Runs for a new database file before onCreate; every statement uses IF NOT
                    // EXISTS, so tables that already exist are left as they are.
                    @Override
                    public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db ) {
                        // TblBookmark and TblRecentFiles have identical columns: path is the
                        // primary key, so a second row with the same path conflicts with the
                        // first, and bookmark is the only other non-null column.
                        db.execSQL ("CREATE TABLE IF NOT EXISTS `TblBookmark` (`path` TEXT NOT NULL, `name` TEXT, `date` INTEGER, `size` INTEGER, `bookmark` INTEGER NOT NULL, PRIMARY KEY(`path`))");
                        db.execSQL ("CREATE TABLE IF NOT EXISTS `TblRecentFiles` (`path` TEXT NOT NULL, `name` TEXT, `date` INTEGER, `size` INTEGER, `bookmark` INTEGER NOT NULL, PRIMARY KEY(`path`))");
                        // fileId is an AUTOINCREMENT key, so SQLite never reuses an id, even after
                        // the row holding the largest id is deleted.
                        db.execSQL ("CREATE TABLE IF NOT EXISTS `TblFiles` (`fileId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `filePhotoPath` TEXT, `date` INTEGER)");
                        // Deleting a TblFiles row removes its images, and changing its fileId
                        // updates them, but only while foreign_keys is on (set in onOpen). An image
                        // with a null fileId is tied to no file.
                        db.execSQL ("CREATE TABLE IF NOT EXISTS `TblImages` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileId` INTEGER, `filterName` TEXT NOT NULL, `angle` REAL NOT NULL, `origionalImagePath` TEXT, `editedImagePath` TEXT, `croppingPoints` TEXT, FOREIGN KEY(`fileId`) REFERENCES `TblFiles`(`fileId`) ON UPDATE CASCADE ON DELETE CASCADE )");
                        // Indexes the child column of the foreign key, so a cascading delete or
                        // update from TblFiles finds the matching images without scanning
                        // TblImages; onValidateSchema expects this exact name.
                        db.execSQL ("CREATE INDEX IF NOT EXISTS `index_TblImages_fileId` ON `TblImages` (`fileId`)");
                        // Room's bookkeeping table is not touched by dropAllTables, so it survives
                        // a destructive reset and its row is rewritten by the insert below.
                        db.execSQL ("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // The single row with id 42 holds the identity hash, and OR REPLACE keeps
                        // it to one row. The hash equals the first string passed to RoomOpenHelper
                        // below, so change both together.
                        db.execSQL ("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '681daa09c8dfd9a6d18889031287b535')");
                    }


                    @Override
                    public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db ) {
                        db.execSQL ("DROP TABLE IF EXISTS `TblBookmark`");
                        db.execSQL ("DROP TABLE IF EXISTS `TblRecentFiles`");
                        db.execSQL ("DROP TABLE IF EXISTS `TblFiles`");
                        db.execSQL ("DROP TABLE IF EXISTS `TblImages`");
                        // Registered callbacks hear about the destructive reset only after the
                        // tables are gone; mCallbacks is null when none were registered, and the
                        // loop is then skipped.
                        List < ? extends RoomDatabase.Callback > _callbacks = ReaderDb_Impl.this.mCallbacks;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size (); _i < _size; _i++) {
                                _callbacks.get (_i).onDestructiveMigration (db);
                            }
                        }
                    }


                    @Override
                    public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db ) {
                        // Room runs createAllTables before this, so callbacks can already write
                        // initial rows into the new tables.
                        List < ? extends RoomDatabase.Callback > _callbacks = ReaderDb_Impl.this.mCallbacks;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size (); _i < _size; _i++) {
                                _callbacks.get (_i).onCreate (db);
                            }
                        }
                    }


                    @Override
                    public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db ) {
                        // mDatabase is stored first, so the database object already points at this
                        // connection when the steps below and the callbacks run.
                        ReaderDb_Impl.this.mDatabase = db;
                        // SQLite starts each connection with foreign-key enforcement off, so it
                        // must be switched on at every open; without it the cascades from TblFiles
                        // to TblImages would not run.
                        db.execSQL ("PRAGMA foreign_keys = ON");
                        // The invalidation tracker is set up on this connection before any
                        // callback can write to it.
                        ReaderDb_Impl.this.internalInitInvalidationTracker (db);
                        List < ? extends RoomDatabase.Callback > _callbacks = ReaderDb_Impl.this.mCallbacks;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size (); _i < _size; _i++) {
                                _callbacks.get (_i).onOpen (db);
                            }
                        }
                    }


                    @Override
                    public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db ) {

                    }


                    @Override
                    public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db ) {
                        // Removes Room's FTS sync triggers after a migration; createAllTables
                        // declares no FTS tables.
                        androidx.room.util.DBUtil.dropFtsSyncTriggers (db);
                    }


                    // Compares the live schema with what createAllTables builds, table by table in
                    // the order TblBookmark, TblRecentFiles, TblFiles, TblImages. It returns at
                    // the first mismatch with a message giving the expected and found table info,
                    // and reports the schema as valid only when all four match. RoomOpenHelper
                    // turns an invalid result into an exception, so a migration that leaves any
                    // column, key, foreign key or index different makes opening fail.
                    @Override
                    public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db ) {
                        final HashMap < String, androidx.room.util.TableInfo.Column > _columnsTblBookmark = new HashMap < > (5);
                        // Column arguments are name, SQL type, not-null flag, primary-key position
                        // and default: path is TEXT NOT NULL at key position 1, while name has
                        // false and 0, matching its nullable declaration.
                        _columnsTblBookmark.put ("path", new androidx.room.util.TableInfo.Column ("path", "TEXT", true, 1, null, 1));
                        _columnsTblBookmark.put ("name", new androidx.room.util.TableInfo.Column ("name", "TEXT", false, 0, null, 1));
                        _columnsTblBookmark.put ("date", new androidx.room.util.TableInfo.Column ("date", "INTEGER", false, 0, null, 1));
                        _columnsTblBookmark.put ("size", new androidx.room.util.TableInfo.Column ("size", "INTEGER", false, 0, null, 1));
                        _columnsTblBookmark.put ("bookmark", new androidx.room.util.TableInfo.Column ("bookmark", "INTEGER", true, 0, null, 1));
                        // Empty sets state that TblBookmark has no foreign keys and no indices.
                        final HashSet < androidx.room.util.TableInfo.ForeignKey > _foreignKeysTblBookmark = new HashSet < > (0);
                        final HashSet < androidx.room.util.TableInfo.Index > _indicesTblBookmark = new HashSet < > (0);
                        final androidx.room.util.TableInfo _infoTblBookmark = new androidx.room.util.TableInfo ("TblBookmark", _columnsTblBookmark, _foreignKeysTblBookmark, _indicesTblBookmark);
                        final androidx.room.util.TableInfo _existingTblBookmark = androidx.room.util.TableInfo.read (db,
                                "TblBookmark");
                        // If, say, a stored table had bookmark as a nullable column, the read
                        // column's not-null flag would be false, the two infos would differ and
                        // validation would stop here.
                        if (!_infoTblBookmark.equals (_existingTblBookmark)) {
                            return new RoomOpenHelper.ValidationResult (false,
                                    "TblBookmark(com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblBookmark).\n" +
                                            " Expected:\n" +
                                            _infoTblBookmark +
                                            "\n" +
                                            " Found:\n" +
                                            _existingTblBookmark);
                        }
                        final HashMap < String, androidx.room.util.TableInfo.Column > _columnsTblRecentFiles = new HashMap < > (5);
                        _columnsTblRecentFiles.put ("path", new androidx.room.util.TableInfo.Column ("path", "TEXT", true, 1, null, 1));
                        _columnsTblRecentFiles.put ("name", new androidx.room.util.TableInfo.Column ("name", "TEXT", false, 0, null, 1));
                        _columnsTblRecentFiles.put ("date", new androidx.room.util.TableInfo.Column ("date", "INTEGER", false, 0, null, 1));
                        _columnsTblRecentFiles.put ("size", new androidx.room.util.TableInfo.Column ("size", "INTEGER", false, 0, null, 1));
                        _columnsTblRecentFiles.put ("bookmark", new androidx.room.util.TableInfo.Column ("bookmark", "INTEGER", true, 0, null, 1));
                        final HashSet < androidx.room.util.TableInfo.ForeignKey > _foreignKeysTblRecentFiles = new HashSet < > (0);
                        final HashSet < androidx.room.util.TableInfo.Index > _indicesTblRecentFiles = new HashSet < > (0);
                        final androidx.room.util.TableInfo _infoTblRecentFiles = new androidx.room.util.TableInfo ("TblRecentFiles", _columnsTblRecentFiles, _foreignKeysTblRecentFiles, _indicesTblRecentFiles);
                        final androidx.room.util.TableInfo _existingTblRecentFiles = androidx.room.util.TableInfo.read (db,
                                "TblRecentFiles");
                        if (!_infoTblRecentFiles.equals (_existingTblRecentFiles)) {
                            return new RoomOpenHelper.ValidationResult (false,
                                    "TblRecentFiles(com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblRecentFiles).\n" +
                                            " Expected:\n" +
                                            _infoTblRecentFiles +
                                            "\n" +
                                            " Found:\n" +
                                            _existingTblRecentFiles);
                        }
                        final HashMap < String, androidx.room.util.TableInfo.Column > _columnsTblFiles = new HashMap < > (4);
                        // Read back, the INTEGER PRIMARY KEY AUTOINCREMENT column shows as
                        // non-null at key position 1; a Column records nothing about
                        // AUTOINCREMENT, so it plays no part in the check.
                        _columnsTblFiles.put ("fileId", new androidx.room.util.TableInfo.Column ("fileId", "INTEGER", true, 1, null, 1));
                        _columnsTblFiles.put ("name", new androidx.room.util.TableInfo.Column ("name", "TEXT", false, 0, null, 1));
                        _columnsTblFiles.put ("filePhotoPath", new androidx.room.util.TableInfo.Column ("filePhotoPath", "TEXT", false, 0, null, 1));
                        _columnsTblFiles.put ("date", new androidx.room.util.TableInfo.Column ("date", "INTEGER", false, 0, null, 1));
                        final HashSet < androidx.room.util.TableInfo.ForeignKey > _foreignKeysTblFiles = new HashSet < > (0);
                        final HashSet < androidx.room.util.TableInfo.Index > _indicesTblFiles = new HashSet < > (0);
                        final androidx.room.util.TableInfo _infoTblFiles = new androidx.room.util.TableInfo ("TblFiles", _columnsTblFiles, _foreignKeysTblFiles, _indicesTblFiles);
                        final androidx.room.util.TableInfo _existingTblFiles = androidx.room.util.TableInfo.read (db,
                                "TblFiles");
                        if (!_infoTblFiles.equals (_existingTblFiles)) {
                            return new RoomOpenHelper.ValidationResult (false,
                                    "TblFiles(com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles).\n" +
                                            " Expected:\n" +
                                            _infoTblFiles +
                                            "\n" +
                                            " Found:\n" +
                                            _existingTblFiles);
                        }
                        final HashMap < String, androidx.room.util.TableInfo.Column > _columnsTblImages = new HashMap < > (7);
                        _columnsTblImages.put ("imageId", new androidx.room.util.TableInfo.Column ("imageId", "INTEGER", true, 1, null, 1));
                        // fileId is nullable here and angle is REAL NOT NULL, mirroring the CREATE
                        // TABLE statement exactly.
                        _columnsTblImages.put ("fileId", new androidx.room.util.TableInfo.Column ("fileId", "INTEGER", false, 0, null, 1));
                        _columnsTblImages.put ("filterName", new androidx.room.util.TableInfo.Column ("filterName", "TEXT", true, 0, null, 1));
                        _columnsTblImages.put ("angle", new androidx.room.util.TableInfo.Column ("angle", "REAL", true, 0, null, 1));
                        _columnsTblImages.put ("origionalImagePath",
                                new androidx.room.util.TableInfo.Column ("origionalImagePath", "TEXT", false, 0, null, 1));
                        _columnsTblImages.put ("editedImagePath",
                                new androidx.room.util.TableInfo.Column ("editedImagePath", "TEXT", false, 0, null, 1));
                        _columnsTblImages.put ("croppingPoints", new androidx.room.util.TableInfo.Column ("croppingPoints", "TEXT", false, 0, null, 1));
                        final HashSet < androidx.room.util.TableInfo.ForeignKey > _foreignKeysTblImages = new HashSet < > (1);
                        // Arguments are the parent table, the ON DELETE and ON UPDATE actions,
                        // then the child and parent columns: TblImages.fileId refers to
                        // TblFiles.fileId with CASCADE in both directions.
                        _foreignKeysTblImages.add (new androidx.room.util.TableInfo.ForeignKey ("TblFiles", "CASCADE", "CASCADE", Arrays.asList ("fileId"), Arrays.asList ("fileId")));
                        final HashSet < androidx.room.util.TableInfo.Index > _indicesTblImages = new HashSet < > (1);
                        // Non-unique ascending index on fileId under the same name as in
                        // createAllTables; a different name or a unique flag would fail
                        // validation.
                        _indicesTblImages.add (new androidx.room.util.TableInfo.Index ("index_TblImages_fileId", false, Arrays.asList ("fileId"), Arrays.asList ("ASC")));
                        final androidx.room.util.TableInfo _infoTblImages = new androidx.room.util.TableInfo ("TblImages", _columnsTblImages, _foreignKeysTblImages, _indicesTblImages);
                        final androidx.room.util.TableInfo _existingTblImages = androidx.room.util.TableInfo.read (db,
                                "TblImages");
                        if (!_infoTblImages.equals (_existingTblImages)) {
                            return new RoomOpenHelper.ValidationResult (false,
                                    "TblImages(com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages).\n" +
                                            " Expected:\n" +
                                            _infoTblImages +
                                            "\n" +
                                            " Found:\n" +
                                            _existingTblImages);
                        }
                        return new RoomOpenHelper.ValidationResult (true, null);
                    }
                },
                "681daa09c8dfd9a6d18889031287b535",
                "56c4c9a15124bdd8ba83075e00990ba6");
        // A null context is rejected before any helper is built; a null name is allowed, and the
        // SQLite helper then opens an in-memory database.
        final Context _context = configuration.context;
        final String _name = configuration.name;
        if (_context == null) {
            throw new IllegalArgumentException ("Must set a non-null context to create the configuration.");
        }
        // The open callback ties the delegate above into the SQLite open lifecycle, and the
        // factory from the configuration chooses which SQLite helper opens the file.
        final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder (_context).name (_name).callback (_openCallback).build ();
        final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create (_sqliteConfig);
        return _helper;
    }


    /**
     * Room watches these four tables for changes; both maps are empty because the schema has no
     * FTS shadow tables and no views.
     */
    public InvalidationTracker createInvalidationTracker() {
        final HashMap < String, String > _shadowTablesMap = new HashMap < > (0);
        final HashMap < String, Set < String > > _viewTables = new HashMap < > (0);
        return new InvalidationTracker (this,
                _shadowTablesMap,
                _viewTables,
                "TblBookmark",
                "TblRecentFiles",
                "TblFiles",
                "TblImages");
    }


    /**
     * No auto-migrations are declared, so the spec map is ignored and no specs are required below.
     */
    public List < androidx.room.migration.Migration > getAutoMigrations(Map < Class < ? extends androidx.room.migration.AutoMigrationSpec >, androidx.room.migration.AutoMigrationSpec > autoMigrationSpecs ) {
        return Arrays.asList ();
    }


    public Set < Class < ? extends androidx.room.migration.AutoMigrationSpec > > getRequiredAutoMigrationSpecs() {
        final HashSet < Class < ? extends  androidx.room.migration.AutoMigrationSpec > > _autoMigrationSpecsSet = new HashSet < > ();
        return _autoMigrationSpecsSet;
    }


    /**
     * Each DAO is registered with an empty list, meaning none of them needs a type converter.
     */
    public Map < Class < ? >, List < Class < ? > > > getRequiredTypeConverters() {
        final HashMap < Class < ? >, List < Class < ? > > > _typeConvertersMap = new HashMap < > ();
        _typeConvertersMap.put (RecentFilesDao.class, Collections.emptyList ());
        _typeConvertersMap.put (BookmarkDao.class, Collections.emptyList ());
        _typeConvertersMap.put (FilesDao.class, Collections.emptyList ());
        _typeConvertersMap.put (ImagesDao.class, Collections.emptyList ());
        return _typeConvertersMap;
    }

    /**
     * Must run off the main thread. All four deletes run in one transaction; if any throws,
     * setTransactionSuccessful is skipped and endTransaction rolls every delete back.
     */
    public void clearAllTables() {
        assertNotMainThread();
        final androidx.sqlite.db.SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            // Defers foreign-key checks until commit, so no delete is rejected partway through;
            // images are still deleted before their files, so the cascade finds nothing left when
            // TblFiles is emptied.
            _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
            _db.execSQL("DELETE FROM `TblBookmark`");
            _db.execSQL("DELETE FROM `TblRecentFiles`");
            _db.execSQL("DELETE FROM `TblImages`");
            _db.execSQL("DELETE FROM `TblFiles`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * Double-checked lazy creation: once the DAO exists, the unlocked read returns it, and the
     * second check under the lock makes threads racing on the first call end up sharing one
     * BookmarkDaoImpl.
     */
    public BookmarkDao bookmarkDao() {
        if (_bookmarkDao != null) {
            return _bookmarkDao;
        }
        else {
            synchronized (this) {
                if (_bookmarkDao == null) {
                    _bookmarkDao = new BookmarkDaoImpl (this);
                }
                return _bookmarkDao;
            }
        }
    }


    /**
     * Same double-checked pattern as bookmarkDao, caching one RecentFilesDaoImpl built around this
     * database.
     */
    public RecentFilesDao recentFilesDao() {
        if (_recentFilesDao != null) {
            return _recentFilesDao;
        }
        else {
            synchronized (this) {
                if (_recentFilesDao == null) {
                    _recentFilesDao = new RecentFilesDaoImpl (this);
                }
                return _recentFilesDao;
            }
        }
    }


    /**
     * Same pattern, caching one FilesDaoImpl.
     */
    public FilesDao filesDao() {
        if (_filesDao != null) {
            return _filesDao;
        }
        else {
            synchronized (this) {
                if (_filesDao == null) {
                    _filesDao = new FilesDaoImpl (this);
                }
                return _filesDao;
            }
        }
    }


    /**
     * Same pattern; all four accessors lock on this, so first calls to different DAOs wait for
     * each other briefly.
     */
    public ImagesDao imagesDao() {
        if (_imagesDao != null) {
            return _imagesDao;
        }
        else {
            synchronized (this) {
                if (_imagesDao == null) {
                    _imagesDao = new ImagesDaoImpl (this);
                }
                return _imagesDao;
            }
        }
    }
} // End of ReaderDb_Impl
