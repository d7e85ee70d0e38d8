/*
 * Declares storage operations for TblFiles records addressed by a long fileId. It covers insert,
 * which returns a long, reads, two updateFileById overloads that change the name plus either the
 * date or the photo path, and deletes.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao;

import androidx.annotation.Keep;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblFiles;

import java.util.List;

@Keep
public interface FilesDao {
    long insert(TblFiles tblFiles);

    List<TblFiles> getAllFiles();

    TblFiles getFileById(long fileId);

    void updateFileById(long fileId, String name, Long date);

    void updateFileById(long fileId, String name, String filePhotoPath);

    void deleteAllBookmarkFiles();

    void deleteFileById(long fileId);

    void deleteBookmarkFiles(TblFiles tblFiles);
}
