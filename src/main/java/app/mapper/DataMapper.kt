/*
 * Converts the value given to map into the form selected by kind, using the request Options'
 * context only for the resource lookups. Kinds 1, 3 and 4 return null when the input does not
 * qualify. Kind 4 can throw when the identifier is not found.
 */
package app.mapper

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import app.core.isAssetUri
import coil.request.Options
import okhttp3.HttpUrl
import java.io.File
import java.nio.ByteBuffer

/**
 * kind picks the conversion: 0 wraps bytes, 1 maps a Uri to a File, 2 takes an HttpUrl's text, 3
 * builds a resource URI from an id, 4 resolves a named resource URI, any other kind parses a
 * String. A value of the wrong type throws ClassCastException.
 */
class DataMapper(val kind: Int) {
    fun map(value: Any?, requestContext: Options): Any? {
        return when (kind) {
            0 -> ByteBuffer.wrap(value as ByteArray)
            1 -> {
                val uri = value as Uri
                when {
                    // Asset Uris yield null before any file handling.
                    uri.isAssetUri() -> null
                    // A Uri with no scheme is treated as a plain file path.
                    uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE -> {
                        val path = uri.path ?: ""

                        // Requires an absolute path with at least one segment, so "/" alone,
                        // having no segments, yields null.
                        if (path.startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                            when (uri.scheme) {
                                ContentResolver.SCHEME_FILE -> {
                                    uri.path?.let(::File)
                                }
                                else -> File(uri.toString())
                            }
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }
            2 -> (value as HttpUrl).toString()
            3 -> {
                // Any Number is narrowed with toInt, so a Long id is truncated.
                val resourceId = (value as Number).toInt()
                val applicationContext = requestContext.context

                // An unknown id gives null here, whether the lookup returns null or throws
                // NotFoundException.
                try {
                    // The qualified entry name will be null if the resource does not exist
                    if (applicationContext.resources.getResourceEntryName(resourceId) == null) return null
                } catch (e: Resources.NotFoundException) {
                    return null
                }

                Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${applicationContext.packageName}/$resourceId")
            }
            4 -> {
                val uri = value as Uri
                if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                    !uri.authority.isNullOrBlank() && uri.pathSegments.size == 2
                ) {
                    val authority = uri.authority ?: ""
                    val packageResources =
                        requestContext
                            .context
                            .packageManager
                            .getResourcesForApplication(authority)

                    val resId = packageResources.getIdentifier(
                        uri.pathSegments[1], uri.pathSegments[0], authority,
                    ).also { check(it != Resources.ID_NULL) { "Invalid android.resource URI: $uri" } }

                    // Rewrites the named form into the numeric id form that kind 3 produces.
                    return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$resId")
                }
                null
            }
            else -> Uri.parse(value as String)
        }
    }

}
