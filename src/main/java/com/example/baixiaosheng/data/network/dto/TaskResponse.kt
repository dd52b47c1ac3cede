/*
 * Holds one task as decoded from network JSON: the author, assignee and completer come in as
 * nested UserResponse objects, proofs as TaskProofResponse entries, and statuses and timestamps
 * stay raw strings.
 */
package com.example.baixiaosheng.data.network.dto

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be missing from the input and fall back to null or an empty proofs
 * list. Fields without defaults, such as reviewStatus, isPaid or createdAt, must be present, or
 * kotlinx.serialization fails the whole decode.
 */
@Serializable
data class TaskResponse(
    val id: Long,
    val title: String,
    val description: String,
    val reward: Double,
    val type: String,
    val category: String,
    val location: String? = null,
    val deadline: String? = null,
    val contactInfo: String? = null,
    val author: UserResponse,
    val assignee: UserResponse? = null,
    val completedBy: UserResponse? = null,
    val reviewStatus: String,
    val rejectReason: String? = null,
    val reviewedAt: String? = null,
    val reviewedBy: String? = null,
    val isPaid: Boolean,
    val paidAt: String? = null,
    val paymentTransactionId: String? = null,
    val status: String,
    val acceptedAt: String? = null,
    val completedAt: String? = null,
    val proofs: List<TaskProofResponse> = emptyList(),
    val createdAt: String,
    val updatedAt: String
)
