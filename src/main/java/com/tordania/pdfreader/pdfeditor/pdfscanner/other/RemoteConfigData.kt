/*
 * Holds four settings whose defaults apply wherever a value is omitted.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.other

import androidx.annotation.Keep

@Keep
data class RemoteConfigData(
    val show: Boolean = true,
    val position: Int = 1,
    val time: Long = 10000,
    val count: Int = 0
)
