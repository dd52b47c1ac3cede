/*
 * Serializable payload with submission text; a missing evidenceUrls decodes as an empty list.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class CreateBountySubmitRequest(
    val submitContent: String,
    val evidenceUrls: List<String> = emptyList()
)
