// Replacement of the app's backend for tests and local runs: routing by method + path, JSON helpers, error replies.
package stubs.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** A handler's refusal; answered as HTTP [status] with `{"message": message}`. */
class ApiError(val status: Int, message: String) : RuntimeException(message)

/** One incoming request as a handler sees it: the raw request, its JSON body and the `{name}` path parts. */
class Call(val request: RecordedRequest, val body: JsonObject, val pathParams: Map<String, String>) {
    /** The first of [names] present in the body as a non-null value, as text (not trimmed). */
    fun field(vararg names: String): String? =
        names.firstNotNullOfOrNull { (body[it] as? JsonPrimitive)?.takeUnless { p -> p is JsonNull }?.content }
}

typealias Handler = (Call) -> MockResponse

/**
 * Routes `METHOD path` to handlers. A path is written without the leading slash as the app's
 * Retrofit interfaces do (`api/auth/login`); a `{name}` segment matches any one segment.
 * Handlers run one at a time (under [lock]), so they may use the server's state freely.
 */
class Router(private val lock: Any) : Dispatcher() {
    private class Route(val method: String, val segments: List<String>, val handler: Handler)

    private val routes = mutableListOf<Route>()

    fun route(method: String, path: String, handler: Handler) {
        routes += Route(method.uppercase(), path.trim('/').split('/'), handler)
    }

    fun post(path: String, handler: Handler) = route("POST", path, handler)
    fun get(path: String, handler: Handler) = route("GET", path, handler)
    fun put(path: String, handler: Handler) = route("PUT", path, handler)
    fun delete(path: String, handler: Handler) = route("DELETE", path, handler)

    override fun dispatch(request: RecordedRequest): MockResponse {
        val segments = request.requestUrl?.pathSegments ?: listOf("")
        val candidates = routes.filter { it.segments.size == segments.size }
        for (route in candidates) {
            if (route.method != request.method) continue
            val params = match(route.segments, segments) ?: continue
            return try {
                val call = Call(request, parseBody(request), params)
                synchronized(lock) { route.handler(call) }
            } catch (e: ApiError) {
                errorReply(e.status, e.message ?: "error")
            } catch (e: Exception) {
                errorReply(500, "服务器内部错误: ${e.message}")
            }
        }
        return if (candidates.any { match(it.segments, segments) != null }) errorReply(405, "不支持的请求方法")
        else errorReply(404, "接口不存在: ${request.method} ${request.requestUrl?.encodedPath}")
    }

    private fun match(pattern: List<String>, actual: List<String>): Map<String, String>? {
        val params = mutableMapOf<String, String>()
        for ((p, a) in pattern.zip(actual)) {
            if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = a
            else if (p != a) return null
        }
        return params
    }

    private fun parseBody(request: RecordedRequest): JsonObject {
        // A multipart body stays unread for its handler.
        if (request.getHeader("Content-Type")?.startsWith("multipart/") == true) return JsonObject(emptyMap())
        val text = request.body.readUtf8()
        if (text.isBlank()) return JsonObject(emptyMap())
        val element = try {
            Json.parseToJsonElement(text)
        } catch (e: Exception) {
            throw ApiError(400, "请求体不是合法的 JSON")
        }
        return element as? JsonObject ?: throw ApiError(400, "请求体应为 JSON 对象")
    }
}

/** Builds a JSON object from Kotlin values: String, Number, Boolean, null, or a JsonElement. */
fun json(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { (k, v) -> k to toJson(v) })

fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    else -> throw IllegalArgumentException("not a JSON value: ${value::class}")
}

fun reply(status: Int, body: JsonElement): MockResponse = MockResponse()
    .setResponseCode(status)
    .setHeader("Content-Type", "application/json; charset=utf-8")
    .setBody(body.toString())

fun ok(body: JsonElement): MockResponse = reply(200, body)

fun errorReply(status: Int, message: String): MockResponse = reply(status, json("message" to message))
