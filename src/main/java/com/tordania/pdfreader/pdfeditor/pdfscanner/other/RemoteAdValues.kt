/*
 * Holds on/off switches for a subscription screen at start and for each interstitial and native ad
 * placement, all true by default; @Keep stops shrinking from removing or renaming them.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.other

import androidx.annotation.Keep

@Keep
data class RemoteAdValues(
    val Show_Subscription_At_Start: Boolean = true,

    val splash_close_interstitial : Boolean = true,

    val viewer_backpress_interstitial : Boolean = true,

    val save_pdffile_interstitial : Boolean = true,

    val ocr_interstitial : Boolean = true,

    val translation_interstitial : Boolean = true,

    val main_native : Boolean = true,

    val camera_top_native : Boolean = true,

    val viewer_top_native : Boolean = true,

    val editor_top_native : Boolean = true,
)
