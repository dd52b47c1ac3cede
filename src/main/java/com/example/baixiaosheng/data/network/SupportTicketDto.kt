/*
 * Network model of a support ticket with its message thread, decoded and encoded by
 * kotlinx.serialization.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * Only closedAt and messages may be absent when decoding; every other property must be present.
 */
@Serializable
data class SupportTicketDto(
    val id: Long,
    val userId: String,
    val username: String,
    val subject: String,
    val status: String,
    val priority: String,
    val createdAt: String,
    val updatedAt: String,
    val lastReplyAt: String,
    val closedAt: String? = null,
    val messages: List<SupportTicketMessageDto> = emptyList(),
)
