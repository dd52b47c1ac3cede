/*
 * It holds update info for each platform; a missing platform decodes as null.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
internal data class AppUpdateManifest(
    val android: PlatformUpdateInfo? = null,
    val ios: PlatformUpdateInfo? = null,
    val harmony: PlatformUpdateInfo? = null,
)
