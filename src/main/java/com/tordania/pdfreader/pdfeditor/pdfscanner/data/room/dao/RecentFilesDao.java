/*
 * Declares storage operations for TblRecentFiles records keyed by path. Unlike BookmarkDao, the
 * path lookup returns a List, so callers handle zero or several matches.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao;

import androidx.annotation.Keep;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblRecentFiles;

import java.util.List;

@Keep
public interface RecentFilesDao {
    void insert(TblRecentFiles tblRecentFiles);

    List<TblRecentFiles> getAllRecentFiles();

    List<TblRecentFiles> getRecentFileByPath(String path);

    void deleteAllRecentFiles();

    void deleteRecentFiles(TblRecentFiles tblRecentFiles);

    void deleteRecentFileByPath(String path);
}
