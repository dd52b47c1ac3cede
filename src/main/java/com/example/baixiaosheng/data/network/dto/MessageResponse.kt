/*
 * Serializable holder for one required message string; decoding fails when that field is absent.
 */
package com.example.baixiaosheng.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class MessageResponse(
    val message: String
)
