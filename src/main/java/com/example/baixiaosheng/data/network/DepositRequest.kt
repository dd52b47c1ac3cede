package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * 充值请求 DTO。
 *
 * - amount：充值金额。
 * - description：充值说明（可选）。
 * - channel：支付渠道（可选）。
 */
@Serializable
data class DepositRequest(
    val amount: Double,
    val description: String? = null,
    val channel: PaymentChannelDto? = null
)
