/*
 * Serializable request body listing, by Long id, the messages a delete targets.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class DeleteMessageRequestDto(
    val messageIds: List<Long>
)
