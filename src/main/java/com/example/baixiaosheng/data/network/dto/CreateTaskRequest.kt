/*
 * Carries the fields needed to create a task as one serializable request object.
 */
package com.example.baixiaosheng.data.network.dto

import kotlinx.serialization.Serializable

/**
 * The four trailing fields default to null, so callers may leave them out.
 */
@Serializable
data class CreateTaskRequest(
    val title: String,
    val description: String,
    val reward: Double,
    val type: String,
    val category: String,
    val location: String? = null,
    val deadline: String? = null,
    val contactInfo: String? = null,
    val paymentTransactionId: String? = null
)
