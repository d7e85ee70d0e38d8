/*
 * Holds one page image of a scanned file: the owning fileId, original and edited image paths, a
 * crop-point string, a filter name and a rotation angle, identified by imageId. ImagesDao lists
 * them by fileId and updates crop points, paths and filter by imageId.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.data.room.entities;

import androidx.annotation.Keep;

@Keep
public final class TblImages {
    /**
     * angle is a primitive float, 0 until setAngle is called.
     */
    private float angle;
    private String croppingPoints;
    private String editedImagePath;
    /**
     * Boxed Long, so it stays null when the no-argument constructor is used; the two-argument
     * constructor sets it.
     */
    private Long fileId;
    /**
     * Defaults to an empty string rather than null.
     */
    private String filterName = "";
    /**
     * Primitive long, 0 until setImageId is called; neither constructor sets it.
     */
    private long imageId;
    private String origionalImagePath;

    public TblImages() {
    }

    /**
     * Sets only the owning file and original path; crop points and edited path stay null, angle 0
     * and filter name empty.
     */
    public TblImages(Long fileId, String origionalImagePath) {
        this.fileId = fileId;
        this.origionalImagePath = origionalImagePath;
    }

    public final float getAngle() {
        return this.angle;
    }

    public final String getCroppingPoints() {
        return this.croppingPoints;
    }

    public final String getEditedImagePath() {
        return this.editedImagePath;
    }

    public final Long getFileId() {
        return this.fileId;
    }

    public final String getFilterName() {
        return this.filterName;
    }

    public final long getImageId() {
        return this.imageId;
    }

    public final String getOrigionalImagePath() {
        return this.origionalImagePath;
    }

    public final void setAngle(float angle) {
        this.angle = angle;
    }

    public final void setCroppingPoints(String croppingPoints) {
        this.croppingPoints = croppingPoints;
    }

    public final void setEditedImagePath(String editedImagePath) {
        this.editedImagePath = editedImagePath;
    }

    public final void setFileId(Long fileId) {
        this.fileId = fileId;
    }

    public final void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public final void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public final void setOrigionalImagePath(String origionalImagePath) {
        this.origionalImagePath = origionalImagePath;
    }
}
