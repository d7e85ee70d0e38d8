/*
 * Declares storage operations for TblImages records: single or list insert, reads of all images or
 * those for one fileId, an update of crop points, paths and filter by imageId, and deletes.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.dao;

import androidx.annotation.Keep;

import com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities.TblImages;

import java.util.List;

@Keep
public interface ImagesDao {
    long insert(TblImages tblImages);

    void insert(List<TblImages> list);

    List<TblImages> getAllBookmarkFiles();

    void updateImageByImageid(long imageId, String croppingPoints, String origionalImagePath, String editedImagePath, String filterName);

    List<TblImages> getAllImagesByFileId(long fileId);

    void deletePicturesFromDb(long fileId);

    void deleteAllBookmarkFiles();

    void deleteBookmarkFiles(TblImages tblImages);
}
