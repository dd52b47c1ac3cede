package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * 账本流水传输模型
 */
@Serializable
data class LedgerDto(
    val ledgerId: String,
    val userId: String,
    val type: LedgerType,
    val amount: Long,
    val refId: String? = null,
    val createTimeMillis: Long,
    val status: String
)
