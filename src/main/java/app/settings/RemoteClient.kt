package app.settings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Remote client for communicating with the local proxy server
 */
object RemoteClient {
    private val client = OkHttpClient()
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * Send request to the local proxy server
     * @param url Local proxy server URL (e.g., "http://127.0.0.1:8080")
     * @param language Language setting for error messages
     * @return Result holding the response body as string
     */
    suspend fun sendRequest(url: String, language: AppLanguage): Result<String> = withContext(
            Dispatchers.IO
        ) {
            // Bad URLs, refused connections and the IOException below become a failed Result
            // instead of being thrown.
            runCatching {
                // Build request
                val request = Request.Builder()
                    .url(url)
                    .get()
                    .build()

                // Execute request
                client.newCall(request).execute().use { response ->
                    try {
                        // A non-2xx status still yields a successful Result. Its text is the
                        // localized failure message, the code and the body, e.g. "... 404: not
                        // found".
                        if (!response.isSuccessful) {
                            val errorBody = response.body?.string() ?: ""
                            return@use "${Strings.get(language, StringResource.REMOTE_CONNECTION_FAILED)} ${response.code}: $errorBody"
                        }

                        response.body?.string() ?: ""
                    } catch (e: Exception) {
                        // Any read failure is rethrown as IOException with a localized prefix.
                        throw IOException("${Strings.get(language, StringResource.REMOTE_READ_RESPONSE_FAILED)} ${e.message ?: ""}")
                    }
                }
            }
        }
}
