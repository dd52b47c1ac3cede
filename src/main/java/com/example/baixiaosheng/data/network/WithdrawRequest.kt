package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * 提现请求 DTO。
 */
@Serializable
data class WithdrawRequest(
    val amount: Double,
    val description: String? = null,
    val channel: PaymentChannelDto? = null,
    val targetAccount: String? = null,
    val paymentAccountId: Long? = null
)
