package com.tordania.pdfreader.pdfeditor.pdfscanner.models

/** One page image of a document being edited: the picture taken or picked, and its edited copy; screens hand pages on in intents. */
data class GallaryImage(
    var origionalPath: String?,
    var name: String,
    var editedPath: String? = null,
    var size: Long = 0L,
    var isSelected: Boolean = false,
    var imageId: Long = 0L,
    var processingImage: Boolean = false,
    var filterName: String? = "",
    var cacheImagePath: String? = null
) : java.io.Serializable {
    var rotationAngle = 0f
    var imageSavedInDb = false
}
