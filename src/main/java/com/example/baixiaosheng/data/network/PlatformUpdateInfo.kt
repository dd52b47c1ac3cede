/*
 * Serializable record of one platform's update details; each field has a default, so missing keys
 * decode as empty, null, false or an empty list.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * The version, build and minimum numbers are separate nullable Longs, so a payload can omit any of
 * them.
 */
@Serializable
data class PlatformUpdateInfo(
    val latestVersionName: String = "",
    val latestVersionCode: Long? = null,
    val latestBuildNumber: Long? = null,
    val minimumVersionCode: Long? = null,
    val minimumBuildNumber: Long? = null,
    val force: Boolean = false,
    val title: String? = null,
    val message: String? = null,
    val downloadUrl: String? = null,
    val releaseNotes: List<String> = emptyList(),
)
