/*
 * Sets up process-wide state when the app starts. It restarts Koin with the app's module, plants a
 * Timber tree, and keeps one AppOpenManager in a static field that other code can reach.
 */
package com.tordania.pdfreader.pdfeditor.pdfscanner

import android.app.Application
import app.ads.AnalyticsTree
import app.di.AppModule
import com.tordania.pdfreader.pdfeditor.pdfscanner.other.AppOpenManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import timber.log.Timber

class ApplicationClass : Application() {

    companion object {
        @JvmField
        var appOpenManager: AppOpenManager? = null
    }

    override fun onCreate() {
        super.onCreate()
        // Koin is stopped first so that startKoin does not throw when an instance is already
        // running.
        stopKoin()
        @Suppress("UNCHECKED_CAST")
        val appModule = module(moduleDeclaration = AppModule(this) as Module.() -> Unit)
        startKoin {
            androidContext(this@ApplicationClass)
            modules(appModule)
        }
        Timber.plant(AnalyticsTree())
        appOpenManager = AppOpenManager(this)
    }
}
