/*
 * Holds one post as sent over the network, read and written with kotlinx.serialization.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * Absent mediaUrls or tags decode as empty lists and absent counts as zero, while postId, userId,
 * content and createTimeMillis must be present.
 */
@Serializable
data class PostDto(
    val postId: String,
    val userId: String,
    val content: String,
    val mediaUrls: List<String> = emptyList(),
    val tags: List<String> = emptyList(),
    val createTimeMillis: Long,
    val likeCount: Long = 0,
    val commentCount: Long = 0,
    val shareCount: Long = 0,
)
