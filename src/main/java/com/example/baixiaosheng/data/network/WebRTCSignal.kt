/*
 * WebRTC signaling message from senderId to receiverId, with its type and payload held as plain
 * strings; unlike its neighbours, it is not marked @Serializable.
 */
package com.example.baixiaosheng.data.network

 data class WebRTCSignal(
    val type: String,
    val senderId: String,
    val receiverId: String,
    val data: String
)
