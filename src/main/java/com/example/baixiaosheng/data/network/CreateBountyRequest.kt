/*
 * Serializable payload with a bounty's text, amount and deadline; a missing mediaUrls decodes as
 * an empty list.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class CreateBountyRequest(
    val title: String,
    val content: String,
    val mediaUrls: List<String> = emptyList(),
    val amount: Long,
    val deadlineMillis: Long
)
