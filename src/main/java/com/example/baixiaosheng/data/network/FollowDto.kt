package com.example.baixiaosheng.data.network

import kotlinx.serialization.Serializable

/**
 * 关注关系传输模型
 */
@Serializable
data class FollowDto(
    val userId: String,
    val followedUserId: String,
    val followTimeMillis: Long,
)
