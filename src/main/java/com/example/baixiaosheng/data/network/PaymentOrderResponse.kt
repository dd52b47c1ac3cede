/*
 * Holds one payment order decoded with kotlinx.serialization, with its channel nested as a
 * PaymentChannelDto.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * Fields defaulting to null may be absent from the input, but every other field must be present or
 * decoding fails.
 */
@Serializable
data class PaymentOrderResponse(
    val id: String,
    val type: String,
    val channel: PaymentChannelDto,
    val status: String,
    val amount: Double,
    val description: String? = null,
    val outTradeNo: String,
    val mockMode: Boolean,
    val nextAction: String? = null,
    val targetAccount: String? = null,
    val providerPayload: String? = null,
    val failureReason: String? = null,
    val relatedTransactionId: String? = null,
    val createdAt: String,
)
