/*
 * Downloads the app-update JSON manifest on the IO dispatcher and returns only its Android
 * section. A non-2xx status or a blank body throws via error().
 */
package com.example.baixiaosheng.data.network

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request

object AppUpdateService {
    private val updateManifestUrl = System.getProperty("baixiaosheng.baseUrl")?.let { "${it.removeSuffix("/")}/app-update.json" }
        ?: "https://www.appvendor.example/app-update.json"
    private val client = OkHttpClient()
    private val json = Json {
        ignoreUnknownKeys = true
    }

    suspend fun fetchAndroidUpdateInfo(): PlatformUpdateInfo? = withContext(Dispatchers.IO) {
        val request = Request.Builder()
            .url(updateManifestUrl)
            .get()
            .build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) {
                error("Update manifest request failed: HTTP ${response.code}")
            }
            // A missing body becomes an empty string, so it fails the same blank check as a
            // whitespace-only body.
            val body = response.body?.string().orEmpty()
            if (body.isBlank()) {
                error("Update manifest is empty")
            }
            // Unknown manifest keys are ignored, but malformed JSON throws out of this call.
            json.decodeFromString(AppUpdateManifest.serializer(), body).android
        }
    }
}
