/*
 * Holds one bookmarked document's path, name, date, size and bookmark flag. It can be built empty
 * and filled through setters, or filled in one go by the five-argument constructor; BookmarkDao
 * stores, finds and deletes these records by path.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities;

import androidx.annotation.Keep;

@Keep
public final class TblBookmark {
    private boolean bookmark;
    /**
     * date and size are boxed Longs, so they stay null until a constructor or setter supplies
     * them.
     */
    private Long date;
    private String name;
    /**
     * Starts as an empty string so the no-argument constructor never leaves path null; the
     * five-argument constructor overwrites it with whatever it gets, including null.
     */
    private String path = "";
    private Long size;

    public TblBookmark() {
    }

    public TblBookmark(String path, String name, Long date, Long size, boolean bookmark) {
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
