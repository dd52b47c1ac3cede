/*
 * Holds one verification record decoded by kotlinx.serialization from a network payload, with
 * status and timestamps kept as raw strings.
 */
package com.example.baixiaosheng.data.network.dto

import kotlinx.serialization.Serializable

/**
 * Under default Json settings, decoding fails if any key is missing, even a nullable one, because
 * no property has a default value.
 */
@Serializable
data class VerificationResponse(
    val id: String,
    val userId: String,
    val username: String,
    val realName: String,
    val idCardNumber: String,
    val idCardFrontUrl: String?,
    val idCardBackUrl: String?,
    val faceImageUrl: String?,
    val status: String,
    val rejectReason: String?,
    val verifiedAt: String?,
    val verifiedBy: String?,
    val createdAt: String
)
