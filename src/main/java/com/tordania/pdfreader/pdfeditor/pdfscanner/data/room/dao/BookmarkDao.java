/*
 * Declares storage operations for TblBookmark records: insert one, read all, look one up by path,
 * and delete all, one record, or by path.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao;

import androidx.annotation.Keep;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblBookmark;

import java.util.List;

@Keep
public interface BookmarkDao {
    void insert(TblBookmark tblBookmark);

    List<TblBookmark> getAllBookmarkFiles();

    TblBookmark getBookmarkFileByPath(String path);

    void deleteAllBookmarkFiles();

    void deleteBookmarkFiles(TblBookmark tblBookmark);

    void deleteBookmarkFileByPath(String path);
}
