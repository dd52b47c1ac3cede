/*
 * Serializable body for the mark-read POST, listing message ids as Long values.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class MarkReadRequestDto(
    val messageIds: List<Long>
)
