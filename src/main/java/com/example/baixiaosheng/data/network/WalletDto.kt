/*
 * One user's serializable wallet balance, split into available and frozen Long amounts.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class WalletDto(
    val userId: String,
    val availableBalance: Long,
    val frozenBalance: Long
)
