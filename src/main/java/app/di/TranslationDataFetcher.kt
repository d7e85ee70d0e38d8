/*
 * Runs as a suspend function over a coroutine scope. On the IO dispatcher it sends one JSON POST
 * with the request's text and language codes to the URL from a string resource. It parses the
 * reply as an array of TranslationResult, then reports the list or the error message to the
 * callback.
 */
package app.di

import android.content.Context
import app.ads.DriveFilesCallback
import app.translate.TranslationRequest
import app.translate.TranslationResult
import com.google.gson.Gson
import com.tordania.pdfreader.pdfeditor.pdfscanner.R
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation

/**
 * Posts one translation request to the translation service (its address is the string resource
 * translation_service_url) and hands the translated texts, or the error, to the callback on the
 * main thread.
 */
class TranslationDataFetcher(
    private val callback: DriveFilesCallback,
    private val request: TranslationRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // withContext runs the network work off the caller's thread and returns to the caller's
        // context, so the callback runs where invoke was called.
        val result = withContext(Dispatchers.IO) {
            // runCatching turns any exception from the network, the status check or JSON parsing
            // into a failed Result, so it never escapes invoke.
            runCatching {
                val body = JsonObject().apply {
                    addProperty("q", request.text)
                    addProperty("source", request.sourceLanguageCode)
                    addProperty("target", request.destLanguageCode)
                }.toString()
                // The Context comes from Koin's global container, so Koin must be started before
                // this runs.
                val serviceUrl = GlobalContext.get().get<Context>().getString(R.string.translation_service_url)
                val connection = URL(serviceUrl).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray()) }
                // Any status other than 200 closes the error stream and throws; for example, a 500
                // reply becomes the message "Translation failed (500)".
                if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                    val code = connection.responseCode
                    connection.errorStream?.close()
                    connection.disconnect()
                    error("Translation failed ($code)")
                }
                val text = connection.inputStream.bufferedReader().use { it.readText() }
                Gson().fromJson(text, Array<TranslationResult>::class.java).toList()
            }
        }
        // A failure with no message reaches onError as an empty string.
        result.onSuccess { callback.onFilesLoaded(it) }.onFailure { callback.onError(it.message ?: "") }
    }
}
