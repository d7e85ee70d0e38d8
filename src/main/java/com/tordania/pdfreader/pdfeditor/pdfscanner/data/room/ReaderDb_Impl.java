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

import d.x.j_2;
import d.x.k_2;
import d.x.l_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Declares the four tables, creates them on a fresh database, turns on foreign keys at every open
 * and checks the stored schema against the expected one.
 */
public final class ReaderDb_Impl
        extends ReaderDb {
    /**
     * volatile is required by the double-checked getters. Without it, another thread could see a
     * DAO reference before its constructor finishes.
     */
    public volatile RecentFilesDao _recentFilesDao;

    public volatile BookmarkDao _bookmarkDao;

    public volatile FilesDao _filesDao;

    public volatile ImagesDao _imagesDao;


    /**
     * Every table and index created here must stay in step with the descriptors in g() and with
     * the hash strings passed to l_2.
     */
    public d.z.a.c_2 d(d.x.c_2 configuration ) {
        final l_2 _openCallback = new l_2 (configuration,
                new  l_2.a(18) {
                    @Override
                    public void a(d.z.a.b db ) {
                        // IF NOT EXISTS lets this run on a database that already holds some of the
                        // tables. path is the key, so each file path has one row, and
                        // TblRecentFiles uses the same layout.
                        db.o ("CREATE TABLE IF NOT EXISTS `TblBookmark` (`path` TEXT NOT NULL, `name` TEXT, `date` INTEGER, `size` INTEGER, `bookmark` INTEGER NOT NULL, PRIMARY KEY(`path`))");
                        db.o ("CREATE TABLE IF NOT EXISTS `TblRecentFiles` (`path` TEXT NOT NULL, `name` TEXT, `date` INTEGER, `size` INTEGER, `bookmark` INTEGER NOT NULL, PRIMARY KEY(`path`))");
                        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
                        db.o ("CREATE TABLE IF NOT EXISTS `TblFiles` (`fileId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `filePhotoPath` TEXT, `date` INTEGER)");
                        // Deleting a TblFiles row removes its images, and changing its fileId
                        // updates them, but only while foreign_keys is on (set in d()). An image
                        // with a null fileId is tied to no file.
                        db.o ("CREATE TABLE IF NOT EXISTS `TblImages` (`imageId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileId` INTEGER, `filterName` TEXT NOT NULL, `angle` REAL NOT NULL, `origionalImagePath` TEXT, `editedImagePath` TEXT, `croppingPoints` TEXT, FOREIGN KEY(`fileId`) REFERENCES `TblFiles`(`fileId`) ON UPDATE CASCADE ON DELETE CASCADE )");
                        db.o ("CREATE INDEX IF NOT EXISTS `index_TblImages_fileId` ON `TblImages` (`fileId`)");
                        db.o ("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                        // The single row with id 42 holds the identity hash, and OR REPLACE keeps
                        // it to one row. The hash equals the first string passed to l_2 below, so
                        // change both together.
                        db.o ("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '681daa09c8dfd9a6d18889031287b535')");
                    }


                    @Override
                    public void b(d.z.a.b db ) {
                        // Drops every table, so all stored rows are lost.
                        db.o ("DROP TABLE IF EXISTS `TblBookmark`");
                        db.o ("DROP TABLE IF EXISTS `TblRecentFiles`");
                        db.o ("DROP TABLE IF EXISTS `TblFiles`");
                        db.o ("DROP TABLE IF EXISTS `TblImages`");
                        List < ? extends k_2.b > _callbacks = ReaderDb_Impl.this.f;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size (); _i < _size; _i++) {
                                _callbacks.get (_i);
                            }
                        }
                    }


                    @Override
                    public void c(d.z.a.b db ) {
                        List < ? extends k_2.b > _callbacks = ReaderDb_Impl.this.f;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size (); _i < _size; _i++) {
                                _callbacks.get (_i);
                            }
                        }
                    }


                    @Override
                    public void d(d.z.a.b db ) {
                        // foreign_keys is a per-connection SQLite setting that starts off, so it
                        // is turned on at every open, before k(db) and the callbacks run. Without
                        // it the cascades on TblImages do nothing.
                        ReaderDb_Impl.this.a_4 = db;
                        db.o ("PRAGMA foreign_keys = ON");
                        ReaderDb_Impl.this.k (db);
                        List < ? extends k_2.b > _callbacks = ReaderDb_Impl.this.f;
                        if (_callbacks != null) {
                            for (int _i = 0, _size = _callbacks.size (); _i < _size; _i++) {
                                // Each registered callback receives the opened database, in list
                                // order.
                                _callbacks.get (_i).a (db);
                            }
                        }
                    }


                    @Override
                    public void e(d.z.a.b db ) {

                    }


                    @Override
                    public void f(d.z.a.b db ) {
                        d.x.q.b.a (db);
                    }


                    @Override
                    public l_2.b g(d.z.a.b db ) {
                        final HashMap < String, d.x.q.c_2.a > _columnsTblBookmark = new HashMap < > (5);
                        // Each entry must agree with the CREATE statement in a(). The third
                        // argument is true exactly for NOT NULL columns, and the fourth is 1 only
                        // for the primary key column.
                        _columnsTblBookmark.put ("path", new d.x.q.c_2.a ("path", "TEXT", true, 1, null, 1));
                        _columnsTblBookmark.put ("name", new d.x.q.c_2.a ("name", "TEXT", false, 0, null, 1));
                        _columnsTblBookmark.put ("date", new d.x.q.c_2.a ("date", "INTEGER", false, 0, null, 1));
                        _columnsTblBookmark.put ("size", new d.x.q.c_2.a ("size", "INTEGER", false, 0, null, 1));
                        _columnsTblBookmark.put ("bookmark", new d.x.q.c_2.a ("bookmark", "INTEGER", true, 0, null, 1));
                        final HashSet < d.x.q.c_2.b > _foreignKeysTblBookmark = new HashSet < > (0);
                        final HashSet < d.x.q.c_2.d_2 > _indicesTblBookmark = new HashSet < > (0);
                        final d.x.q.c_2 _infoTblBookmark = new d.x.q.c_2 ("TblBookmark", _columnsTblBookmark, _foreignKeysTblBookmark, _indicesTblBookmark);
                        final d.x.q.c_2 _existingTblBookmark = d.x.q.c_2.a (db,
                                "TblBookmark");
                        if (!_infoTblBookmark.equals (_existingTblBookmark)) {
                            return new l_2.b (false,
                                    "TblBookmark(com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblBookmark).\n" +
                                            " Expected:\n" +
                                            _infoTblBookmark +
                                            "\n" +
                                            " Found:\n" +
                                            _existingTblBookmark);
                        }
                        final HashMap < String, d.x.q.c_2.a > _columnsTblRecentFiles = new HashMap < > (5);
                        _columnsTblRecentFiles.put ("path", new d.x.q.c_2.a ("path", "TEXT", true, 1, null, 1));
                        _columnsTblRecentFiles.put ("name", new d.x.q.c_2.a ("name", "TEXT", false, 0, null, 1));
                        _columnsTblRecentFiles.put ("date", new d.x.q.c_2.a ("date", "INTEGER", false, 0, null, 1));
                        _columnsTblRecentFiles.put ("size", new d.x.q.c_2.a ("size", "INTEGER", false, 0, null, 1));
                        _columnsTblRecentFiles.put ("bookmark", new d.x.q.c_2.a ("bookmark", "INTEGER", true, 0, null, 1));
                        final HashSet < d.x.q.c_2.b > _foreignKeysTblRecentFiles = new HashSet < > (0);
                        final HashSet < d.x.q.c_2.d_2 > _indicesTblRecentFiles = new HashSet < > (0);
                        final d.x.q.c_2 _infoTblRecentFiles = new d.x.q.c_2 ("TblRecentFiles", _columnsTblRecentFiles, _foreignKeysTblRecentFiles, _indicesTblRecentFiles);
                        final d.x.q.c_2 _existingTblRecentFiles = d.x.q.c_2.a (db,
                                "TblRecentFiles");
                        if (!_infoTblRecentFiles.equals (_existingTblRecentFiles)) {
                            return new l_2.b (false,
                                    "TblRecentFiles(com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblRecentFiles).\n" +
                                            " Expected:\n" +
                                            _infoTblRecentFiles +
                                            "\n" +
                                            " Found:\n" +
                                            _existingTblRecentFiles);
                        }
                        final HashMap < String, d.x.q.c_2.a > _columnsTblFiles = new HashMap < > (4);
                        _columnsTblFiles.put ("fileId", new d.x.q.c_2.a ("fileId", "INTEGER", true, 1, null, 1));
                        _columnsTblFiles.put ("name", new d.x.q.c_2.a ("name", "TEXT", false, 0, null, 1));
                        _columnsTblFiles.put ("filePhotoPath", new d.x.q.c_2.a ("filePhotoPath", "TEXT", false, 0, null, 1));
                        _columnsTblFiles.put ("date", new d.x.q.c_2.a ("date", "INTEGER", false, 0, null, 1));
                        final HashSet < d.x.q.c_2.b > _foreignKeysTblFiles = new HashSet < > (0);
                        final HashSet < d.x.q.c_2.d_2 > _indicesTblFiles = new HashSet < > (0);
                        final d.x.q.c_2 _infoTblFiles = new d.x.q.c_2 ("TblFiles", _columnsTblFiles, _foreignKeysTblFiles, _indicesTblFiles);
                        final d.x.q.c_2 _existingTblFiles = d.x.q.c_2.a (db,
                                "TblFiles");
                        if (!_infoTblFiles.equals (_existingTblFiles)) {
                            return new l_2.b (false,
                                    "TblFiles(com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles).\n" +
                                            " Expected:\n" +
                                            _infoTblFiles +
                                            "\n" +
                                            " Found:\n" +
                                            _existingTblFiles);
                        }
                        final HashMap < String, d.x.q.c_2.a > _columnsTblImages = new HashMap < > (7);
                        _columnsTblImages.put ("imageId", new d.x.q.c_2.a ("imageId", "INTEGER", true, 1, null, 1));
                        _columnsTblImages.put ("fileId", new d.x.q.c_2.a ("fileId", "INTEGER", false, 0, null, 1));
                        _columnsTblImages.put ("filterName", new d.x.q.c_2.a ("filterName", "TEXT", true, 0, null, 1));
                        _columnsTblImages.put ("angle", new d.x.q.c_2.a ("angle", "REAL", true, 0, null, 1));
                        _columnsTblImages.put ("origionalImagePath",
                                new d.x.q.c_2.a ("origionalImagePath", "TEXT", false, 0, null, 1));
                        _columnsTblImages.put ("editedImagePath",
                                new d.x.q.c_2.a ("editedImagePath", "TEXT", false, 0, null, 1));
                        _columnsTblImages.put ("croppingPoints", new d.x.q.c_2.a ("croppingPoints", "TEXT", false, 0, null, 1));
                        final HashSet < d.x.q.c_2.b > _foreignKeysTblImages = new HashSet < > (1);
                        // This mirrors the REFERENCES clause in a(): the parent table, the two
                        // CASCADE actions, then the fileId column on each side.
                        _foreignKeysTblImages.add (new d.x.q.c_2.b ("TblFiles", "CASCADE", "CASCADE", Arrays.asList ("fileId"), Arrays.asList ("fileId")));
                        final HashSet < d.x.q.c_2.d_2 > _indicesTblImages = new HashSet < > (1);
                        // Must match index_TblImages_fileId as created in a(): same name and the
                        // single fileId column, ascending.
                        _indicesTblImages.add (new d.x.q.c_2.d_2 ("index_TblImages_fileId", false, Arrays.asList ("fileId"), Arrays.asList ("ASC")));
                        final d.x.q.c_2 _infoTblImages = new d.x.q.c_2 ("TblImages", _columnsTblImages, _foreignKeysTblImages, _indicesTblImages);
                        final d.x.q.c_2 _existingTblImages = d.x.q.c_2.a (db,
                                "TblImages");
                        if (!_infoTblImages.equals (_existingTblImages)) {
                            return new l_2.b (false,
                                    "TblImages(com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages).\n" +
                                            " Expected:\n" +
                                            _infoTblImages +
                                            "\n" +
                                            " Found:\n" +
                                            _existingTblImages);
                        }
                        return new l_2.b (true, null);
                    }
                },
                "681daa09c8dfd9a6d18889031287b535",
                "56c4c9a15124bdd8ba83075e00990ba6");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A missing context fails here, before any helper is built.
        if (_context == null) {
            throw new IllegalArgumentException ("Must set a non-null context to create the configuration.");
        }
        final d.z.a.c_2.b _sqliteConfig = new d.z.a.c_2.b (_context, _name, _openCallback, false);
        final d.z.a.c_2 _helper = configuration.a.a (_sqliteConfig);
        return _helper;
    }


    /**
     * Names the four tables, and both maps are passed empty.
     */
    public j_2 c() {
        final HashMap < String, String > _shadowTablesMap = new HashMap < > (0);
        final HashMap < String, Set < String > > _viewTables = new HashMap < > (0);
        return new j_2 (this,
                _shadowTablesMap,
                _viewTables,
                "TblBookmark",
                "TblRecentFiles",
                "TblFiles",
                "TblImages");
    }


    /**
     * Returns an empty list whatever map is passed.
     */
    public List < d.x.p.b > e(Map < Class < ? extends d.x.p.a >, d.x.p.a > autoMigrationSpecs ) {
        return Arrays.asList ();
    }


    public Set < Class < ? extends d.x.p.a > > f() {
        final HashSet < Class < ? extends  d.x.p.a > > _autoMigrationSpecsSet = new HashSet < > ();
        return _autoMigrationSpecsSet;
    }


    /**
     * Each of the four DAO classes maps to an empty list.
     */
    public Map < Class < ? >, List < Class < ? > > > g() {
        final HashMap < Class < ? >, List < Class < ? > > > _typeConvertersMap = new HashMap < > ();
        _typeConvertersMap.put (RecentFilesDao.class, Collections.emptyList ());
        _typeConvertersMap.put (BookmarkDao.class, Collections.emptyList ());
        _typeConvertersMap.put (FilesDao.class, Collections.emptyList ());
        _typeConvertersMap.put (ImagesDao.class, Collections.emptyList ());
        return _typeConvertersMap;
    }

    /**
     * The unlocked read serves the common case. The second check inside the lock ensures two
     * racing threads build only one BookmarkDaoImpl, and the other getters follow the same
     * pattern.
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
