/*
 * Bundles twelve RemoteConfigData entries, one per named slot. Each defaults to a plain
 * RemoteConfigData, except file_click_int and tab_click_int, which default to show set to false,
 * and viewer_backpressed_int, which defaults to count 1.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.other

import androidx.annotation.Keep

@Keep
data class RemoteConfigValues(
    val home_native: RemoteConfigData = RemoteConfigData(),
    val save_pdf_int: RemoteConfigData = RemoteConfigData(),
    val file_click_int: RemoteConfigData = RemoteConfigData(show = false),
    val viewer_native: RemoteConfigData = RemoteConfigData(),
    val print_click_int: RemoteConfigData = RemoteConfigData(),
    val viewer_backpressed_int: RemoteConfigData = RemoteConfigData(count = 1),
    val intent_open_int: RemoteConfigData = RemoteConfigData(),
    val intent_backpressed_int: RemoteConfigData = RemoteConfigData(),
    val intent_native: RemoteConfigData = RemoteConfigData(),
    val search_native: RemoteConfigData = RemoteConfigData(),
    val tab_click_int: RemoteConfigData = RemoteConfigData(show = false),
    val exit_native: RemoteConfigData = RemoteConfigData(),
)
