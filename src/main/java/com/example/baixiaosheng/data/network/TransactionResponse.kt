/*
 * Holds one balance transaction decoded by kotlinx.serialization, giving its amount with the
 * balance before and after it.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * Description and related task and user IDs may be null; createdAt stays a plain string.
 */
@Serializable
data class TransactionResponse(
    val id: Long,
    val type: String,
    val amount: Double,
    val balanceBefore: Double,
    val balanceAfter: Double,
    val description: String?,
    val relatedTaskId: Long?,
    val relatedUserId: String?,
    val createdAt: String
)
