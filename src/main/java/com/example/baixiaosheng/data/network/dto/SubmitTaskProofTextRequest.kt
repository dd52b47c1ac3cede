/*
 * Serializable body carrying one required, non-null text content string for submitting task proof.
 */
package com.example.baixiaosheng.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubmitTaskProofTextRequest(
    val content: String
)
