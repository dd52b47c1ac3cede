/*
 * Serializable result holding a success flag and an optional error message.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class SuccessResponseDto(
    val success: Boolean,
    val error: String? = null
)
