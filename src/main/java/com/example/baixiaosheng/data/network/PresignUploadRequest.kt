package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

// 客户端请求后端签发预签名 URL 的请求体
@Serializable
data class PresignUploadRequest(
    val fileName: String,
    val contentType: String,
)
