/*
 * Serializable body whose only field, the reason, is optional and defaults to null when not given.
 */
package com.example.baixiaosheng.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class DeleteAccountRequest(
    val reason: String? = null
)
