/*
 * Room database declaration that exposes four DAOs, for bookmarks, recent files, files and images;
 * ReaderDb_Impl supplies the table setup and the accessor bodies.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.data.room;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.BookmarkDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.FilesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.ImagesDao;
import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao.RecentFilesDao;

import androidx.room.RoomDatabase;

/**
 * Readers database to store bookmarks, recnet files, images etc
 */
public abstract class ReaderDb
        extends RoomDatabase {
    /**
     * Each accessor returns the same instance on every call once it has been created.
     */
    public abstract BookmarkDao bookmarkDao();

    public abstract RecentFilesDao recentFilesDao();

    public abstract FilesDao filesDao();

    public abstract ImagesDao imagesDao();
}
