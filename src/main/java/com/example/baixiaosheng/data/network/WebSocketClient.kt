/*
 * Keeps one STOMP session over an OkHttp WebSocket and turns incoming frames into WsEvent values
 * on a shared flow. Calling connect opens the socket, and the CONNECT frame goes out once it is
 * open. The server's CONNECTED reply becomes a Connected event. The subscribe methods register
 * destinations, and the send methods write JSON SEND frames. Every outgoing call goes through the
 * nullable webSocket field, so before connect or after disconnect it does nothing. The code never
 * waits for CONNECTED before subscribing or sending. Incoming MESSAGE frames are routed by
 * substring checks on their header block.
 */
package com.example.baixiaosheng.data.network

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

class WebSocketClient {
    private val client = OkHttpClient.Builder().apply {
        // A zero read timeout disables it, so a long-lived socket that receives nothing is not
        // closed; this matters because CONNECT asks for no heartbeats.
        readTimeout(0, TimeUnit.MILLISECONDS)
    }.build()
    private var webSocket: WebSocket? = null
    /**
     * With no replay, the 64 extra slots let tryEmit succeed from OkHttp's callback thread while
     * collectors lag; once the buffer is full, tryEmit returns false and the event is lost.
     */
    private val _events = MutableSharedFlow<WsEvent>(
        extraBufferCapacity = 64
    )
    val events: SharedFlow<WsEvent> = _events.asSharedFlow()

    fun connect(token: String, userId: String, userName: String) {
        val wsUrl = RetrofitClient.BASE_URL
            .replace("https://", "wss://")
            .replace("http://", "ws://") + "ws?token=$token"

        val request = Request.Builder()
            .url(wsUrl)
            .header("Authorization", "Bearer $token")
            .build()
        
        // newWebSocket returns at once; the listener methods below run later on OkHttp's thread.
        webSocket = client.newWebSocket(
            request,
            object : WebSocketListener() {
                // heart-beat:0,0 tells the server neither side sends heartbeats, and the trailing
                // NUL terminates the STOMP frame.
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    // Send STOMP CONNECT frame
                    val connectFrame = "CONNECT\n" +
                            "accept-version:1.2\n" +
                            "heart-beat:0,0\n\n\u0000"
                    webSocket.send(connectFrame)
                }

                // Each text message is treated as exactly one STOMP frame.
                override fun onMessage(webSocket: WebSocket, text: String) {
                    // Parse STOMP frame
                    parseStompFrame(text)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    // Collectors see Disconnected before the Error, whose text falls back to
                    // "Unknown error" when the throwable has no message.
                    _events.tryEmit(WsEvent.Disconnected)
                    _events.tryEmit(WsEvent.Error(t.message ?: "Unknown error"))
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    // This fires when the peer starts the close handshake; onClosed is not
                    // overridden.
                    _events.tryEmit(WsEvent.Disconnected)
                }
            }
        )
    }

    /**
     * The subscription ids are fixed as sub-0 to sub-3, so calling this twice sends the same ids
     * again.
     */
    fun subscribe(userId: String) {
        // Subscribe to personal message queue
        webSocket?.send("SUBSCRIBE\nid:sub-0\ndestination:/user/queue/messages\n\n\u0000")
        // Subscribe to typing notifications
        webSocket?.send("SUBSCRIBE\nid:sub-1\ndestination:/user/queue/typing\n\n\u0000")
        // Subscribe to WebRTC signaling
        webSocket?.send("SUBSCRIBE\nid:sub-2\ndestination:/user/queue/webrtc\n\n\u0000")
        // Subscribe to send-error notifications
        webSocket?.send("SUBSCRIBE\nid:sub-3\ndestination:/user/queue/errors\n\n\u0000")
    }

    fun subscribeChatRoom(chatRoomId: String) {
        // The subscription id is built from the room id, e.g. room 42 yields id sub-room-42 and
        // destination /topic/chatroom.42; no UNSUBSCRIBE is ever sent.
        webSocket?.send("SUBSCRIBE\nid:sub-room-$chatRoomId\ndestination:/topic/chatroom.$chatRoomId\n\n\u0000")
    }

    fun sendMessage(receiverId: String, content: String) {
        // JSONObject escapes quotes and newlines in content, so the text cannot break the frame's
        // header/body layout.
        val json = JSONObject().apply {
            put("receiverId", receiverId)
            put("content", content)
        }
        val frame = "SEND\n" +
                "destination:/app/chat.send\n" +
                "content-type:application/json\n\n" +
                json.toString() +
                "\u0000"
        // The Boolean result of send is ignored, so a message on a closed or missing socket is
        // dropped silently.
        webSocket?.send(frame)
    }

    fun sendChatRoomMessage(chatRoomId: String, content: String, messageType: String = "TEXT") {
        val json = JSONObject().apply {
            put("chatRoomId", chatRoomId)
            put("content", content)
            put("messageType", messageType)
        }
        val frame = "SEND\n" +
                "destination:/app/chatroom.send\n" +
                "content-type:application/json\n\n" +
                json.toString() +
                "\u0000"
        webSocket?.send(frame)
    }

    fun sendTyping(partnerId: String, userId: String, isTyping: Boolean) {
        val json = JSONObject().apply {
            put("userId", userId)
            put("partnerId", partnerId)
            put("isTyping", isTyping)
        }
        val frame = "SEND\n" +
                "destination:/app/chat.typing\n" +
                "content-type:application/json\n\n" +
                json.toString() +
                "\u0000"
        webSocket?.send(frame)
    }

    fun sendWebRTCSignal(receiverId: String, type: String, data: String) {
        val json = JSONObject().apply {
            put("type", type)
            put("receiverId", receiverId)
            // data is stored as a plain string, so any JSON it holds arrives escaped inside the
            // outer object.
            put("data", data)
        }
        val frame = "SEND\n" +
                "destination:/app/webrtc.signal\n" +
                "content-type:application/json\n\n" +
                json.toString() +
                "\u0000"
        webSocket?.send(frame)
    }

    private fun parseStompFrame(frame: String) {
        // Only the command prefix is checked; ERROR, RECEIPT and any other frames fall through
        // without an event.
        when {
            frame.startsWith("CONNECTED") -> {
                _events.tryEmit(WsEvent.Connected)
            }
            frame.startsWith("MESSAGE") -> {
                try {
                    // Frames without a header/body separator are ignored
                    val bodyStart = frame.indexOf("\n\n")
                    if (bodyStart == -1) return
                    // The headers are everything before the first blank line, and the body is
                    // everything after it.
                    val body = frame.substring(bodyStart + 2)
                    val headers = frame.substring(0, bodyStart)
                    // Removing the trailing NUL terminator leaves only the JSON payload.
                    val stompBody = body.trimEnd('\u0000')
                    // These checks search the whole header block rather than just the destination
                    // header; anything that is not webrtc, typing or errors, including
                    // /user/queue/messages and chat-room topics, falls to the last branch.
                    when {
                        headers.contains("/queue/webrtc") -> {
                            val signalJson = JSONObject(stompBody)
                            _events.tryEmit(WsEvent.WebRTCSignalReceived(WebRTCSignal(
                                type = signalJson.optString("type"),
                                senderId = signalJson.optString("senderId"),
                                receiverId = signalJson.optString("receiverId"),
                                data = signalJson.optString("data")
                            )))
                        }
                        headers.contains("/queue/typing") -> {
                            val typingJson = JSONObject(stompBody)
                            _events.tryEmit(WsEvent.TypingReceived(TypingNotificationDto(
                                userId = typingJson.optString("userId"),
                                partnerId = typingJson.optString("partnerId"),
                                isTyping = typingJson.optBoolean("isTyping")
                            )))
                        }
                        headers.contains("/queue/errors") -> {
                            val errJson = JSONObject(stompBody)
                            _events.tryEmit(WsEvent.ServerErrorReceived(
                                type = errJson.optString("type"),
                                receiverId = errJson.optString("receiverId").takeIf { it.isNotBlank() },
                                message = errJson.optString("message", "消息发送失败")
                            ))
                        }
                        else -> {
                            val json = JSONObject(stompBody)
                            val message = WsMessage(
                                id = json.optLong("id"),
                                senderId = json.optString("senderId"),
                                senderName = json.optString("senderName"),
                                senderAvatarUrl = json.optString("senderAvatarUrl").takeIf { it.isNotBlank() },
                                receiverId = json.optString("receiverId", ""),
                                content = json.optString("content"),
                                type = json.optString("type", "TEXT"),
                                status = json.optString("status", "SENT"),
                                timestamp = json.optString("timestamp"),
                                isRead = json.optBoolean("isRead"),
                                isDeleted = json.optBoolean("isDeleted"),
                                isRecalled = json.optBoolean("isRecalled"),
                                recalledAt = json.optString("recalledAt").takeIf { it.isNotBlank() }
                            )
                            // Room messages arrive on /topic/chatroom.<id>, while direct messages
                            // arrive on the user queue.
                            if (headers.contains("/topic/chatroom")) {
                                _events.tryEmit(WsEvent.ChatRoomMessageReceived(message))
                            } else {
                                _events.tryEmit(WsEvent.MessageReceived(message))
                            }
                        }
                    }
                } catch (e: Exception) {}
            }
        }
    }

    fun disconnect() {
        // The STOMP DISCONNECT frame goes out first, then close code 1000, which is a normal
        // closure.
        webSocket?.send("DISCONNECT\n\n\u0000")
        webSocket?.close(1000, "User disconnected")
        // Clearing the field turns every later subscribe or send into a no-op until connect is
        // called again.
        webSocket = null
    }
}
