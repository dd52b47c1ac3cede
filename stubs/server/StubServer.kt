// Replacement of the app's backend for tests and local runs: the server (start/stop), its in-memory state and shared helpers.
package stubs.server

import java.net.InetAddress
import java.security.MessageDigest
import java.security.SecureRandom
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import okhttp3.mockwebserver.RecordedRequest

class User(
    val id: Long,
    var publicId: String,
    var username: String,
    var nickname: String,
    var phone: String,
    var passwordSalt: String,
    var passwordHash: String,
    var avatarUrl: String? = null,
    var email: String? = null,
)

/** An SMS code sent to [phone] for [purpose] ("login", "register", "reset"); times are epoch ms. */
class SmsCode(val phone: String, val purpose: String, val code: String, val sentAt: Long, val expiresAt: Long) {
    var used = false
}

/**
 * In-memory backend. `StubServer().start()` listens on a free loopback port and returns the base
 * URL (`http://127.0.0.1:PORT/`); `shutdown()` stops it. Each area adds its routes in `init`.
 */
/** A user's account fields as the auth and profile responses carry them. */
fun userFields(user: User): Array<Pair<String, Any?>> = arrayOf(
    "userId" to user.id.toString(),
    "publicId" to user.publicId,
    "username" to user.username,
    "nickname" to user.nickname,
    "phone" to user.phone,
    "email" to user.email,
    "avatarUrl" to user.avatarUrl,
)

/** An uploaded file, served back at its URL. */
class StoredFile(val contentType: String, val bytes: ByteArray)

/** The image part of a multipart upload: its file name (null when it gives none), type and bytes. */
class UploadedImage(val fileName: String?, val contentType: String, val bytes: ByteArray)

class StubServer {
    /** Time source in epoch ms; tests may replace it to move time forward (code expiry, cooldown). */
    var clock: () -> Long = System::currentTimeMillis

    val random = SecureRandom()

    // State. Handlers run one at a time (Router holds the lock), so plain collections suffice.
    val users = mutableListOf<User>()
    val smsCodes = mutableMapOf<Pair<String, String>, SmsCode>()  // (phone, purpose) -> last code sent
    val tokens = mutableMapOf<String, Long>()                      // token -> user id
    private var nextUserId = 1L
    val files = mutableMapOf<String, StoredFile>()                 // "dir/name" -> uploaded file (avatars, proofs)

    // Wallet (Wallet.kt): wallets by user id, the ledger, payment orders; alipayMerchant: whether an
    // Alipay merchant is set up (else deposit orders are mock orders that the client confirms).
    val wallets = mutableMapOf<Long, Wallet>()
    val transactions = mutableListOf<Transaction>()
    val paymentOrders = mutableListOf<PaymentOrder>()
    var nextTransactionId = 1L
    var nextOrderId = 1L
    var alipayMerchant = false
    // App update (Update.kt): the manifest the app downloads; null until one is published.
    var updateManifest: kotlinx.serialization.json.JsonObject? = null
    // Support tickets (Support.kt)
    val supportTickets = mutableListOf<SupportTicket>()
    var nextTicketId = 1L
    var nextTicketMessageId = 1L

    // Tasks (Tasks.kt)
    val tasks = mutableListOf<Task>()
    var nextTaskId = 1L
    // My tasks and proofs (MyTasks.kt)
    var nextProofId = 1L

    val router = Router(lock = this)
    private val server = MockWebServer().apply { dispatcher = router }

    // Chat rooms (ChatRooms.kt); the STOMP WebSocket at `ws` (Stomp.kt) registers its own route
    val chatRooms = linkedMapOf<String, ChatRoom>()
    var nextChatRoomId = 1L
    var nextChatMessageId = 1L
    val stomp = StompBroker(this)
    // Direct messages (Messages.kt)
    val directMessages = mutableListOf<DirectMessage>()
    var nextDirectMessageId = 1L

    init {
        router.get("files/{dir}/{name}") { call ->
            val file = files["${call.pathParams["dir"]}/${call.pathParams["name"]}"] ?: throw ApiError(404, "文件不存在")
            MockResponse().setHeader("Content-Type", file.contentType).setBody(Buffer().write(file.bytes))
        }
        authRoutes()
        walletRoutes()
        updateRoutes()
        supportRoutes()
        chatRoomRoutes()
        profileRoutes()
        myTaskRoutes()  // before taskRoutes: api/tasks/my must not fall to api/tasks/{id}
        taskRoutes()
        messageRoutes()
        publishRoutes()
    }

    /** Starts on 127.0.0.1:[port] (0 = any free port) and returns the base URL, ending in `/`. */
    fun start(port: Int = 0): String {
        server.start(InetAddress.getByName("127.0.0.1"), port)
        return baseUrl
    }

    val port: Int get() = server.port

    val baseUrl: String get() = "http://127.0.0.1:${server.port}/"

    fun shutdown() = server.shutdown()

    // ---- shared helpers for handlers (and for tests that seed state) ----

    fun createUser(username: String, nickname: String, phone: String, password: String): User {
        val salt = randomHex(16)
        val id = nextUserId++
        val user = User(id, (10_000_000 + id).toString(), username, nickname, phone, salt, hashPassword(salt, password))
        users += user
        return user
    }

    fun setPassword(user: User, password: String) {
        user.passwordSalt = randomHex(16)
        user.passwordHash = hashPassword(user.passwordSalt, password)
    }

    fun checkPassword(user: User, password: String): Boolean =
        MessageDigest.isEqual(hashPassword(user.passwordSalt, password).toByteArray(), user.passwordHash.toByteArray())

    fun issueToken(user: User): String = randomHex(32).also { tokens[it] = user.id }

    fun userById(id: Long): User? = users.firstOrNull { it.id == id }

    fun userByPhone(phone: String): User? = users.firstOrNull { it.phone == phone }

    /** The user of the request's `Authorization: Bearer <token>` header, or null. */
    fun userOf(request: RecordedRequest): User? {
        val token = request.getHeader("Authorization")?.trim()?.removePrefix("Bearer ")?.trim() ?: return null
        return tokens[token]?.let(::userById)
    }

    /** Like [userOf] but refuses with 401 when there is no valid token. */
    fun requireUser(request: RecordedRequest): User = userOf(request) ?: throw ApiError(401, "登录已过期，请重新登录")

    /**
     * The image of a multipart request: the part named [partName], or the first part when null.
     * Refuses a request that is no multipart one, has no such part, or whose part is no image.
     */
    fun uploadedImage(call: Call, partName: String? = null): UploadedImage {
        val boundary = call.request.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
            ?: throw ApiError(400, "需要 multipart 请求")
        val image = MultipartReader(call.request.body, boundary).use { reader ->
            generateSequence { reader.nextPart() }
                .firstOrNull { partName == null || it.headers["Content-Disposition"]?.contains("name=\"$partName\"") == true }
                ?.let { part ->
                    val disposition = part.headers["Content-Disposition"].orEmpty()
                    UploadedImage(
                        disposition.takeIf { "filename=\"" in it }?.substringAfter("filename=\"")?.substringBefore('"'),
                        part.headers["Content-Type"] ?: "application/octet-stream",
                        Buffer().apply { writeAll(part.body) }.readByteArray(),
                    )
                }
        } ?: throw ApiError(400, "没有上传文件")
        if (image.bytes.isEmpty() || !image.contentType.startsWith("image/")) throw ApiError(400, "请上传图片文件")
        return image
    }

    /** Keeps [bytes] under `files/[dir]/[name]` and returns the URL that serves them. */
    fun storeFile(dir: String, name: String, contentType: String, bytes: ByteArray): String {
        files["$dir/$name"] = StoredFile(contentType, bytes)
        return "${baseUrl}files/$dir/$name"
    }

    fun randomHex(bytes: Int): String =
        ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun hashPassword(salt: String, password: String): String =
        MessageDigest.getInstance("SHA-256").digest((salt + password).toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
