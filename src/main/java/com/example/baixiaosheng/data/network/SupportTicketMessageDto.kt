/*
 * Carries one support-ticket message for kotlinx.serialization encoding and decoding.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * Decoding needs every field except senderAvatarUrl, which defaults to null when absent.
 */
@Serializable
data class SupportTicketMessageDto(
    val id: Long,
    val senderType: String,
    val senderId: String,
    val senderName: String,
    val senderAvatarUrl: String? = null,
    val content: String,
    val createdAt: String,
)
