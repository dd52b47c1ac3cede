package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * 预签名上传响应：uploadUrl + fileUrl + headers。
 *
 * headers 缺省时为空 Map。
 */
@Serializable
data class PresignUploadResponse(
    val uploadUrl: String,
    val fileUrl: String,
    val headers: Map<String, String> = emptyMap(),
)
