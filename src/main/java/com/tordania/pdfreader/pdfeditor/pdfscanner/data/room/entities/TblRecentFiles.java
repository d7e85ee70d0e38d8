/*
 * Holds one recently opened document: path, name, date, size and a bookmark flag, matching
 * TblBookmark field for field. RecentFilesDao stores these, finds them by path as a list, and
 * deletes them singly, by path or all at once.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities;

import androidx.annotation.Keep;

@Keep
public final class TblRecentFiles {
    /**
     * Primitive boolean, so it is false unless a constructor or setter sets it.
     */
    private boolean bookmark;
    private Long date;
    private String name;
    /**
     * Empty string by default so the no-argument constructor never leaves path null; the other
     * constructor takes the caller's value as given.
     */
    private String path = "";
    private Long size;

    public TblRecentFiles() {
    }

    public TblRecentFiles(String path, String name, Long date, Long size, boolean bookmark) {
        this.path = path;
        this.name = name;
        this.date = date;
        this.size = size;
        this.bookmark = bookmark;
    }

    public final boolean getBookmark() {
        return this.bookmark;
    }

    public final Long getDate() {
        return this.date;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    public final Long getSize() {
        return this.size;
    }

    public final void setBookmark(boolean bookmark) {
        this.bookmark = bookmark;
    }

    public final void setDate(Long date) {
        this.date = date;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final void setSize(Long size) {
        this.size = size;
    }
}
