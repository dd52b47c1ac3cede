/*
 * Serializable verification payload: required name and ID number, three optional URL strings.
 */
package com.example.baixiaosheng.data.network.dto

import kotlinx.serialization.Serializable

/**
 * Because of their null defaults, the URL fields may be absent when this is decoded.
 */
@Serializable
data class SubmitVerificationRequest(
    val realName: String,
    val idCardNumber: String,
    val idCardFrontUrl: String? = null,
    val idCardBackUrl: String? = null,
    val faceImageUrl: String? = null
)
