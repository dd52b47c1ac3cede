// Replacement of the app's backend for tests and local runs: direct messages (conversations, history, STOMP /app/chat.send).
package stubs.server

import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Contract: app's data/network/MessageApi.kt (api/messages/…) and WebSocketClient.sendMessage
// (SEND /app/chat.send {receiverId, content} -> MESSAGE on the receiver's and the sender's /user/queue/messages).

class DirectMessage(val id: Long, val sender: User, val receiver: User, val content: String, val timestamp: String) {
    var isRead = false
}

fun StubServer.messageRoutes() {
    // -> [ConversationDto] of {userId}, one per partner, the latest conversation first
    router.get("api/messages/conversations/{userId}") { call ->
        val me = pathUser(call, "userId")
        val byPartner = directMessages.filter { it.sender == me || it.receiver == me }
            .groupBy { if (it.sender == me) it.receiver else it.sender }
        ok(JsonArray(byPartner.entries.sortedByDescending { it.value.last().id }.map { (partner, messages) ->
            json(
                "partnerId" to partner.id.toString(),
                "partnerName" to partner.nickname,
                "partnerAvatarUrl" to partner.avatarUrl,
                "lastMessage" to messages.last().content,
                "lastMessageTime" to messages.last().timestamp,
                "unreadCount" to messages.count { it.receiver == me && !it.isRead },
                "isPinned" to false,
                "isMuted" to false,
                "isHidden" to false,
            )
        }))
    }

    // -> [MessageHistoryDto] between the two users, oldest first; what {userId1} received is now read
    router.get("api/messages/history/{userId1}/{userId2}") { call ->
        val me = pathUser(call, "userId1")
        val partner = pathUser(call, "userId2")
        val messages = directMessages.filter {
            (it.sender == me && it.receiver == partner) || (it.sender == partner && it.receiver == me)
        }
        messages.filter { it.receiver == me }.forEach { it.isRead = true }
        ok(JsonArray(messages.map { messageJson(it) }))
    }

    // {receiverId, content} from the session's user
    stomp.onSend("/app/chat.send") { session, body ->
        fun text(key: String) = (body[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
        val receiver = text("receiverId")?.toLongOrNull()?.let(::userById) ?: throw ApiError(404, "用户不存在")
        sendDirectMessage(session.user, receiver, text("content").orEmpty())
    }
}

/**
 * Stores a message of [sender] to [receiver] and delivers it to both users' `/user/queue/messages`.
 * A sender may send one message until the receiver answers (the app's input rule).
 */
fun StubServer.sendDirectMessage(sender: User, receiver: User, content: String): DirectMessage = synchronized(this) {
    if (content.isBlank()) throw ApiError(400, "消息内容不能为空")
    val between = directMessages.filter { setOf(it.sender, it.receiver) == setOf(sender, receiver) }
    if (between.any { it.sender == sender } && between.none { it.sender == receiver }) {
        throw ApiError(403, "对方回复前只能发送一条消息")
    }
    val message = DirectMessage(nextDirectMessageId++, sender, receiver, content.trim(), Instant.ofEpochMilli(clock()).toString())
    directMessages += message
    setOf(receiver.id, sender.id).forEach { stomp.sendToUser(it, "/user/queue/messages", messageJson(message)) }
    message
}

private fun StubServer.pathUser(call: Call, name: String): User =
    call.pathParams[name]?.toLongOrNull()?.let(::userById) ?: throw ApiError(404, "用户不存在")

private fun messageJson(message: DirectMessage): JsonObject = json(
    "id" to message.id,
    "senderId" to message.sender.id.toString(),
    "senderName" to message.sender.nickname,
    "senderAvatarUrl" to message.sender.avatarUrl,
    "receiverId" to message.receiver.id.toString(),
    "content" to message.content,
    "type" to "TEXT",
    "status" to "SENT",
    "timestamp" to message.timestamp,
    "isRead" to message.isRead,
    "isDeleted" to false,
    "isRecalled" to false,
)
