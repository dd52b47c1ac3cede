/*
 * Serializable request body for one partner's conversation settings; the pin and hide flags both
 * default to null.
 */
package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

@Serializable
data class UpdateConversationSettingsRequestDto(
    val partnerId: String,
    val isPinned: Boolean? = null,
    val isHidden: Boolean? = null
)
