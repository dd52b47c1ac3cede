package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/** Payment account item. Only the masked account number is exposed. */
@Serializable
data class PaymentAccountResponse(
    val id: Long,
    val channel: PaymentChannelDto,
    val maskedAccountNo: String,
    val accountName: String? = null,
    val bankName: String? = null,
    val isDefault: Boolean,
    val createdAt: String,
)
