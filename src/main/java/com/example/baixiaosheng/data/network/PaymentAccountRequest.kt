package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * 收款账号请求
 */
@Serializable
data class PaymentAccountRequest(
    val channel: PaymentChannelDto,
    val accountNo: String,
    val accountName: String? = null,
    val bankName: String? = null,
    val isDefault: Boolean = true
)
