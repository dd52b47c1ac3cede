/*
 * Serializable request body for creating a post; media URLs and tags default to empty lists.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class CreatePostRequest(
    val content: String,
    val mediaUrls: List<String> = emptyList(),
    val tags: List<String> = emptyList()
)
