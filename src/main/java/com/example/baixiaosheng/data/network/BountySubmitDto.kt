/*
 * Serializable record of one user's submission to a bounty; absent evidence links and winner flag
 * decode as empty and false.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class BountySubmitDto(
    val submitId: String,
    val bountyId: String,
    val userId: String,
    val submitContent: String,
    val evidenceUrls: List<String> = emptyList(),
    val submitTimeMillis: Long,
    val isWinner: Boolean = false
)
