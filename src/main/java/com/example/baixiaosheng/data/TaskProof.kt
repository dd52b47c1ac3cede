/*
 * Holds one uploaded proof record: file details, uploader, creation time, file link and optional
 * text content.
 */
package com.example.baixiaosheng.data

data class TaskProof(
    val id: Long,
    val fileName: String,
    val contentType: String,
    val fileSize: Long,
    val uploadedBy: String,
    val uploadedByName: String,
    val createdAt: String,
    val fileUrl: String,
    val textContent: String? = null
)
