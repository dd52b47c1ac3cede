/*
 * Shared image-loading helpers: the bitmap configs allowed on this SDK level, a default config, an
 * empty header set, quiet closing, a MIME type guessed from a URL's extension, a check for asset
 * file URIs, and a pixel count taken from a Coil dimension.
 */
package app.core

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import coil.size.Dimension
import coil.size.Dimension.Pixels
import coil.size.Scale
import okhttp3.Headers.Companion.headersOf
import java.io.Closeable

/**
 * RGBA_F16 exists only from API 26 (O), so older devices are limited to ARGB_8888.
 */
internal val ALLOWED_CONFIGS = Build.VERSION.SDK_INT.let {
    if (it >= Build.VERSION_CODES.O) arrayOf(
        Bitmap.Config.ARGB_8888,
        Bitmap.Config.RGBA_F16
    ) else arrayOf(
        Bitmap.Config.ARGB_8888,
    )
}

/**
 * HARDWARE bitmaps also need API 26; below that ARGB_8888 is the default.
 */
internal val DEFAULT_CONFIG = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Bitmap.Config.HARDWARE else Bitmap.Config.ARGB_8888

/** Headers with no entries. */

val DEFAULT_HEADERS = headersOf(*ArrayList<String>(20).toTypedArray())

/**
 * Runtime exceptions from close still propagate; only checked exceptions are swallowed.
 */
internal inline fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (_: Exception) { }
}

internal fun MimeTypeMap.getMimeType(url: String?): String? {
    if (url.isNullOrBlank()) return null
    val filename = url
        .substringBefore('#')
        .substringBefore('?')
        .substringAfterLast('/')
    // A name with no dot yields an empty extension rather than the whole name.
    val extension = filename.substringAfterLast('.', "")
    return getMimeTypeFromExtension(extension)
}

internal fun Uri.isAssetUri(): Boolean {
    return scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"
}

/**
 * Pixels yields px; any other dimension becomes Int.MIN_VALUE under FILL and Int.MAX_VALUE under
 * FIT.
 */
internal fun Dimension.getDimension(scale: Scale) = when (this) {
    is Pixels -> px
    else -> {
        when (scale) {
            Scale.FILL -> Int.MIN_VALUE
            Scale.FIT -> Int.MAX_VALUE
        }
    }
}
