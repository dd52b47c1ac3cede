/*
 * Serializable bounty record returned by the bounty endpoints. mediaUrls falls back to an empty
 * list when the JSON omits it.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class BountyDto(
    val bountyId: String,
    val creatorUserId: String,
    val title: String,
    val content: String,
    val mediaUrls: List<String> = emptyList(),
    val amount: Long,
    val deadlineMillis: Long,
    val status: BountyStatus
)
