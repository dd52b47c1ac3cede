// Replacement of the app's backend for tests and local runs: support tickets and their message threads.
package stubs.server

import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

// Contract: the app's data/network/SupportApi.kt (SupportTicketDto, SupportTicketMessageDto).

class SupportMessage(val id: Long, val senderType: String, val sender: User, val content: String, val createdAt: Long)

class SupportTicket(val id: Long, val owner: User, val subject: String, val createdAt: Long) {
    var status = "OPEN"
    val priority = "NORMAL"
    var updatedAt = createdAt
    var lastReplyAt = createdAt
    val messages = mutableListOf<SupportMessage>()
}

fun StubServer.supportRoutes() {
    // {subject, content} -> SupportTicketDto: a new OPEN ticket whose first message is the content
    router.post("api/support/tickets") { call ->
        val user = requireUser(call.request)
        val subject = call.field("subject")?.trim().orEmpty()
        val content = call.field("content")?.trim().orEmpty()
        if (subject.isEmpty() || content.isEmpty()) throw ApiError(400, "请填写主题和问题描述")
        val now = clock()
        val ticket = SupportTicket(nextTicketId++, user, subject, now)
        ticket.messages += SupportMessage(nextTicketMessageId++, "USER", user, content, now)
        supportTickets += ticket
        ok(ticketJson(ticket))
    }

    // -> [SupportTicketDto]: the caller's tickets, newest first
    router.get("api/support/tickets") { call ->
        val user = requireUser(call.request)
        val mine = supportTickets.filter { it.owner.id == user.id }
            .sortedWith(compareByDescending<SupportTicket> { it.createdAt }.thenByDescending { it.id })
        ok(JsonArray(mine.map(::ticketJson)))
    }

    // -> SupportTicketDto; the owner only
    router.get("api/support/tickets/{id}") { call ->
        ok(ticketJson(ownTicket(call)))
    }

    // {content} -> the updated SupportTicketDto: appends the owner's message
    router.post("api/support/tickets/{id}/reply") { call ->
        val ticket = ownTicket(call)
        val content = call.field("content")?.trim().orEmpty()
        if (content.isEmpty()) throw ApiError(400, "请输入回复内容")
        val now = clock()
        ticket.messages += SupportMessage(nextTicketMessageId++, "USER", ticket.owner, content, now)
        ticket.updatedAt = now
        ticket.lastReplyAt = now
        ok(ticketJson(ticket))
    }
}

private fun StubServer.ownTicket(call: Call): SupportTicket {
    val user = requireUser(call.request)
    val id = call.pathParams["id"]?.toLongOrNull() ?: throw ApiError(400, "工单编号无效")
    val ticket = supportTickets.firstOrNull { it.id == id } ?: throw ApiError(404, "工单不存在")
    if (ticket.owner.id != user.id) throw ApiError(403, "无权查看该工单")
    return ticket
}

private fun time(ms: Long): String = Instant.ofEpochMilli(ms).toString()

private fun ticketJson(ticket: SupportTicket): JsonObject = json(
    "id" to ticket.id,
    "userId" to ticket.owner.id.toString(),
    "username" to ticket.owner.username,
    "subject" to ticket.subject,
    "status" to ticket.status,
    "priority" to ticket.priority,
    "createdAt" to time(ticket.createdAt),
    "updatedAt" to time(ticket.updatedAt),
    "lastReplyAt" to time(ticket.lastReplyAt),
    "closedAt" to null,
    "messages" to JsonArray(ticket.messages.map { message ->
        json(
            "id" to message.id,
            "senderType" to message.senderType,
            "senderId" to message.sender.id.toString(),
            "senderName" to message.sender.nickname,
            "senderAvatarUrl" to message.sender.avatarUrl,
            "content" to message.content,
            "createdAt" to time(message.createdAt),
        )
    }),
)
