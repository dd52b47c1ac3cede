// Replacement of the app's backend for tests and local runs: chat rooms, their members and messages (REST and STOMP).
package stubs.server

import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

// Contract: app's data/network/MessageApi.kt (api/chatrooms…) and WebSocketClient.sendChatRoomMessage
// (SEND /app/chatroom.send -> MESSAGE on /topic/chatroom.<id>, the sender's copy included).

class ChatRoom(
    val id: String,
    val name: String,
    val description: String,
    val category: String,
    val icon: String,
    val isPublic: Boolean,
    val creatorId: Long,
) {
    val memberIds = linkedSetOf<Long>()
    val messages = mutableListOf<ChatRoomMessage>()
}

class ChatRoomMessage(
    val id: Long,
    val chatRoomId: String,
    val sender: User,
    val content: String,
    val timestamp: String,
    val messageType: String,
)

fun StubServer.chatRoomRoutes() {
    // ?lang -> [ChatRoomDto], public rooms, newest first
    router.get("api/chatrooms") { ok(JsonArray(chatRooms.values.reversed().filter { it.isPublic }.map { roomJson(it) })) }

    router.get("api/chatrooms/{id}") { call -> ok(roomJson(room(call))) }

    // Bearer, {name, description, category, icon, isPublic, lang?} -> ChatRoomDto; the creator is its owner
    router.post("api/chatrooms") { call ->
        val user = requireUser(call.request)
        val name = call.field("name")?.trim().orEmpty()
        val description = call.field("description")?.trim().orEmpty()
        val category = call.field("category")?.trim().orEmpty()
        if (name.isEmpty()) throw ApiError(400, "请输入聊天室名称")
        if (category.isEmpty()) throw ApiError(400, "请选择类别")
        val icon = call.field("icon")?.trim()?.ifEmpty { null } ?: "💬"
        ok(roomJson(createChatRoom(user, name, description, category, icon, call.field("isPublic")?.toBooleanStrictOrNull() ?: true)))
    }

    // Bearer -> ChatRoomDto. The creator dissolves the room; a member leaves it.
    router.delete("api/chatrooms/{id}") { call ->
        val user = requireUser(call.request)
        val room = room(call)
        when {
            room.creatorId == user.id -> chatRooms.remove(room.id)
            user.id in room.memberIds -> room.memberIds -= user.id
            else -> throw ApiError(403, "你不是该聊天室成员")
        }
        ok(roomJson(room))
    }

    // -> [ChatRoomMessageDto], oldest first
    router.get("api/chatrooms/{id}/messages") { call -> ok(JsonArray(room(call).messages.map { messageJson(it) })) }

    // Bearer -> [ChatRoomMemberDto]; the caller joins the room on its first visit
    router.get("api/chatrooms/{id}/members") { call ->
        val user = requireUser(call.request)
        val room = room(call)
        room.memberIds += user.id
        ok(JsonArray(room.memberIds.mapNotNull(::userById).map { memberJson(room, it) }))
    }

    // {chatRoomId, content, messageType} from a member -> broadcast on /topic/chatroom.<id>
    stomp.onSend("/app/chatroom.send") { session, body ->
        fun text(key: String) = (body[key] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
        val room = chatRooms[text("chatRoomId")] ?: throw ApiError(404, "聊天室不存在")
        if (session.user.id !in room.memberIds) throw ApiError(403, "请先加入聊天室")
        postChatRoomMessage(session.user, room.id, text("content").orEmpty(), text("messageType") ?: "TEXT")
    }
}

/** Creates a room owned by [creator], who is its first member. */
fun StubServer.createChatRoom(
    creator: User, name: String, description: String, category: String, icon: String = "💬", isPublic: Boolean = true,
): ChatRoom = synchronized(this) {
    val room = ChatRoom((nextChatRoomId++).toString(), name, description, category, icon, isPublic, creator.id)
    room.memberIds += creator.id
    chatRooms[room.id] = room
    room
}

/** Stores a message of [sender] in room [roomId] and broadcasts it to the room's subscribers. */
fun StubServer.postChatRoomMessage(sender: User, roomId: String, content: String, messageType: String = "TEXT"): ChatRoomMessage =
    synchronized(this) {
        val room = chatRooms[roomId] ?: throw ApiError(404, "聊天室不存在")
        if (content.isBlank()) throw ApiError(400, "消息内容不能为空")
        val message = ChatRoomMessage(
            nextChatMessageId++, room.id, sender, content.trim(), Instant.ofEpochMilli(clock()).toString(), messageType,
        )
        room.messages += message
        stomp.broadcast("/topic/chatroom.${room.id}", messageJson(message))
        message
    }

private fun StubServer.room(call: Call): ChatRoom =
    chatRooms[call.pathParams["id"]] ?: throw ApiError(404, "聊天室不存在")

private fun StubServer.roomJson(room: ChatRoom): JsonObject = json(
    "id" to room.id,
    "name" to room.name,
    "description" to room.description,
    "category" to room.category,
    "icon" to room.icon,
    "isPublic" to room.isPublic,
    "onlineUsers" to stomp.subscriberCount("/topic/chatroom.${room.id}"),
    "totalMembers" to room.memberIds.size,
    "creatorId" to room.creatorId.toString(),
)

private fun messageJson(message: ChatRoomMessage): JsonObject = json(
    "id" to message.id,
    "chatRoomId" to message.chatRoomId,
    "senderId" to message.sender.id.toString(),
    "senderName" to message.sender.nickname,
    "senderAvatarUrl" to message.sender.avatarUrl,
    "content" to message.content,
    "timestamp" to message.timestamp,
    "messageType" to message.messageType,
)

private fun memberJson(room: ChatRoom, user: User): JsonObject = json(
    "userId" to user.id.toString(),
    "publicId" to user.publicId,
    "username" to user.username,
    "nickname" to user.nickname,
    "avatarUrl" to user.avatarUrl,
    "role" to if (user.id == room.creatorId) "OWNER" else "MEMBER",
    "isOwner" to (user.id == room.creatorId),
)
