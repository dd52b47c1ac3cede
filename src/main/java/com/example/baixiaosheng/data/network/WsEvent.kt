package com.example.baixiaosheng.data.network

/**
 * WebSocket 事件密封类，表示连接状态变化及收到的各种事件。
 */
sealed class WsEvent {
    /** 连接成功 */
    object Connected : WsEvent()

    /** 连接断开 */
    object Disconnected : WsEvent()

    /** 接收到服务端推送的消息 */
    data class MessageReceived(val message: WsMessage) : WsEvent()

    /** 接收到聊天室消息 */
    data class ChatRoomMessageReceived(val message: WsMessage) : WsEvent()

    /** 接收到 WebRTC 信令 */
    data class WebRTCSignalReceived(val signal: WebRTCSignal) : WsEvent()

    /** 接收到服务端错误 */
    data class ServerErrorReceived(val type: String, val receiverId: String?, val message: String) : WsEvent()

    /** 收到打字状态通知 */
    data class TypingReceived(val notification: TypingNotificationDto) : WsEvent()

    /** 连接错误 */
    data class Error(val reason: String) : WsEvent()
}
