/*
 * Stores the chosen language code in the default shared preferences and applies it to a context.
 * setLocale sets the JVM default locale and updates the context's resource configuration in place.
 * onAttach reapplies the stored language, or the default one when none is stored.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner.other

import android.content.Context
import android.content.res.Configuration
import android.preference.PreferenceManager
import java.util.Locale

/** The app's chosen language: stored in the preferences and applied to a context's resources. */
object LocaleHelper {
    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    fun onAttach(context: Context): Context = setLocale(context, getLanguage(context))

    fun getLanguage(context: Context): String =
        PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, null)
            ?: Locale.getDefault().language

    fun setLocale(context: Context, language: String): Context {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_LANGUAGE, language).apply()
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        return context
    }
}
