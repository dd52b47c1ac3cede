/*
 * Serializable balance payload holding available, frozen and total amounts as doubles.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class BalanceResponse(
    val balance: Double,
    val frozenBalance: Double,
    val totalBalance: Double
)
