/*
 * Holds metadata for one uploaded proof file, with its uploader, creation time, file URL and
 * optional text content.
 */
package com.example.baixiaosheng.data.network.dto

import kotlinx.serialization.Serializable

/**
 * When decoding, every field except textContent must be present, and a missing textContent becomes
 * null.
 */
@Serializable
data class TaskProofResponse(
    val id: Long,
    val fileName: String,
    val contentType: String,
    val fileSize: Long,
    val uploadedBy: String,
    val uploadedByName: String,
    val createdAt: String,
    val fileUrl: String,
    val textContent: String? = null,
)
