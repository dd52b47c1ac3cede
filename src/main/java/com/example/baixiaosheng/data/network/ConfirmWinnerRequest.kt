/*
 * Serializable request body that holds a single submitId string.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class ConfirmWinnerRequest(
    val submitId: String
)
