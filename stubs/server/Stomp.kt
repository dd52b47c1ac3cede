// Replacement of the app's backend for tests and local runs: the STOMP 1.2 WebSocket at `ws` (frames, subscriptions, broadcast).
package stubs.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse

// Contract: app's data/network/WebSocketClient.kt. The client opens `ws?token=…` with a Bearer header,
// sends CONNECT, SUBSCRIBEs (it may send them before its CONNECT), SENDs with a JSON body, and routes
// each MESSAGE on the text of the whole frame, so every MESSAGE carries its `destination` header.

/** One STOMP frame: command, headers, body (the NUL terminator is not part of [body]). */
class StompFrame(val command: String, val headers: Map<String, String>, val body: String) {
    fun text(): String = command + "\n" + headers.entries.joinToString("") { "${it.key}:${it.value}\n" } + "\n" + body + "\u0000"

    companion object {
        fun parse(text: String): StompFrame? {
            val frame = text.trimEnd('\u0000').trimStart('\n', '\r')
            if (frame.isEmpty()) return null
            val split = frame.indexOf("\n\n")
            val head = (if (split < 0) frame else frame.substring(0, split)).lines()
            val body = if (split < 0) "" else frame.substring(split + 2)
            val headers = head.drop(1).filter { ':' in it }.associate { it.substringBefore(':') to it.substringAfter(':') }
            return StompFrame(head.first().trim(), headers, body)
        }
    }
}

/** One client's socket, its authenticated user and its subscriptions (subscription id -> destination). */
class StompSession(val socket: WebSocket, val user: User) {
    val subscriptions = mutableMapOf<String, String>()
}

/** A SEND handler: the sending session and the frame's JSON body. May throw [ApiError]. */
typealias StompSendHandler = (StompSession, JsonObject) -> Unit

/**
 * The broker: answers the upgrade at `ws` for a valid token, keeps the sessions and their
 * subscriptions, hands SEND frames to the handler of their destination, and delivers MESSAGE frames
 * to every subscriber of a destination. Everything runs under the server's lock.
 */
class StompBroker(private val server: StubServer) {
    private val sessions = mutableListOf<StompSession>()
    private val sendHandlers = mutableMapOf<String, StompSendHandler>()
    private var nextMessageId = 1L

    init {
        server.router.get("ws") { call ->
            val user = server.requireUser(call.request)
            MockResponse().withWebSocketUpgrade(listener(user))
        }
    }

    /** Registers the handler of SEND frames to [destination] (e.g. `/app/chatroom.send`). */
    fun onSend(destination: String, handler: StompSendHandler) {
        sendHandlers[destination] = handler
    }

    /** Sends [body] as a MESSAGE to every session subscribed to [destination]. */
    fun broadcast(destination: String, body: JsonElement) = synchronized(server) {
        sessions.forEach { deliver(it, destination, body) }
    }

    /** Sends [body] to the sessions of user [userId] subscribed to [destination] (`/user/queue/...`). */
    fun sendToUser(userId: Long, destination: String, body: JsonElement) = synchronized(server) {
        sessions.filter { it.user.id == userId }.forEach { deliver(it, destination, body) }
    }

    /** Distinct users with a session subscribed to [destination]. */
    fun subscriberCount(destination: String): Int = synchronized(server) {
        sessions.filter { destination in it.subscriptions.values }.map { it.user.id }.distinct().size
    }

    private fun deliver(session: StompSession, destination: String, body: JsonElement) {
        // A null field is left out: the app reads frames with optString, which turns a null into "null".
        val text = ((body as? JsonObject)?.let { o -> JsonObject(o.filterValues { it != JsonNull }) } ?: body).toString()
        session.subscriptions.filterValues { it == destination }.keys.forEach { subscription ->
            val headers = linkedMapOf(
                "destination" to destination,
                "subscription" to subscription,
                "message-id" to (nextMessageId++).toString(),
                "content-type" to "application/json",
            )
            session.socket.send(StompFrame("MESSAGE", headers, text).text())
        }
    }

    private fun listener(user: User) = object : WebSocketListener() {
        private var session: StompSession? = null

        override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(server) {
            session = StompSession(webSocket, user).also { sessions += it }
        }

        override fun onMessage(webSocket: WebSocket, text: String) = synchronized(server) {
            val session = session ?: return
            val frame = StompFrame.parse(text) ?: return
            when (frame.command) {
                "CONNECT", "STOMP" -> webSocket.send(
                    StompFrame("CONNECTED", mapOf("version" to "1.2", "heart-beat" to "0,0", "user-name" to user.id.toString()), "").text()
                )
                "SUBSCRIBE" -> {
                    val id = frame.headers["id"]
                    val destination = frame.headers["destination"]
                    if (id != null && destination != null) session.subscriptions[id] = destination
                }
                "UNSUBSCRIBE" -> frame.headers["id"]?.let { session.subscriptions.remove(it) }
                "SEND" -> send(session, frame)
                "DISCONNECT" -> sessions.remove(session)
            }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            drop()
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = drop()

        private fun drop() = synchronized(server) { session?.let { sessions.remove(it) }; Unit }
    }

    /** Runs the destination's handler; a refusal goes back to the sender on `/user/queue/errors`. */
    private fun send(session: StompSession, frame: StompFrame) {
        val destination = frame.headers["destination"].orEmpty()
        try {
            val handler = sendHandlers[destination] ?: throw ApiError(404, "未知的目的地: $destination")
            val body = try {
                Json.parseToJsonElement(frame.body) as? JsonObject
            } catch (e: Exception) {
                null
            } ?: throw ApiError(400, "消息体应为 JSON 对象")
            handler(session, body)
        } catch (e: ApiError) {
            deliver(session, "/user/queue/errors", json("type" to "ERROR", "message" to e.message))
        }
    }
}
