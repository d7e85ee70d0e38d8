/*
 * Holds one scanned-file record: name, photo path, date and a long fileId. The three-argument
 * constructor leaves fileId at 0, so the id only changes through setFileId; FilesDao reads,
 * updates and deletes records by that id.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities;

import androidx.annotation.Keep;

@Keep
public final class TblFiles {
    /**
     * Boxed Long, null until set; FilesDao's first updateFileById overload also takes a Long date.
     */
    private Long date;
    private long fileId;
    private String filePhotoPath;
    private String name;

    public TblFiles() {
    }

    public TblFiles(String name, String filePhotoPath, Long date) {
        this.name = name;
        this.filePhotoPath = filePhotoPath;
        this.date = date;
    }

    public final Long getDate() {
        return this.date;
    }

    public final long getFileId() {
        return this.fileId;
    }

    public final String getFilePhotoPath() {
        return this.filePhotoPath;
    }

    public final String getName() {
        return this.name;
    }

    public final void setDate(Long date) {
        this.date = date;
    }

    public final void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public final void setFilePhotoPath(String filePhotoPath) {
        this.filePhotoPath = filePhotoPath;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
