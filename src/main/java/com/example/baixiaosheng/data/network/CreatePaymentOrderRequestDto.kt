/*
 * Carries payment-order creation fields as a kotlinx-serializable value; amount and channel are
 * required, while the other three default to null.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class CreatePaymentOrderRequestDto(
    val amount: Double,
    val channel: PaymentChannelDto,
    val description: String? = null,
    val targetAccount: String? = null,
    val paymentAccountId: Long? = null
)
