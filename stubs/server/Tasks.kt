// Replacement of the app's backend for tests and local runs: bounty tasks (list, detail, accept).
package stubs.server

import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

// Contract: app's data/network/TaskApiService.java and dto/TaskResponse.kt. Statuses as the app's
// my-tasks screens read them: OPEN, IN_PROGRESS, SUBMITTED, WAITING_CONFIRM, PENDING_PAYOUT, COMPLETED, CANCELLED.

/** A proof of completion the assignee handed in: a text (textContent) or an uploaded file (fileUrl). */
class TaskProof(
    val id: Long,
    val fileName: String,
    val contentType: String,
    val fileSize: Long,
    val uploadedBy: User,
    val createdAt: String,
    val fileUrl: String,
    val textContent: String? = null,
)

/** One bounty task with every field of the app's TaskResponse; times are ISO-8601 strings. */
class Task(
    val id: Long,
    val author: User,
    var title: String,
    var description: String,
    var reward: Double,
    var type: String,
    var category: String,
    var location: String? = null,
    var deadline: String? = null,
    var contactInfo: String? = null,
    var reviewStatus: String = "APPROVED",
    var rejectReason: String? = null,
    var reviewedAt: String? = null,
    var reviewedBy: String? = null,
    var isPaid: Boolean = false,
    var paidAt: String? = null,
    var paymentTransactionId: String? = null,
    var status: String = "OPEN",
    var assignee: User? = null,
    var acceptedAt: String? = null,
    var completedBy: User? = null,
    var completedAt: String? = null,
    val proofs: MutableList<TaskProof> = mutableListOf(),
    val createdAt: String,
    var updatedAt: String,
)

fun StubServer.taskRoutes() {
    // -> [TaskResponse]: the tasks that passed review, newest first; the app filters by category itself
    router.get("api/tasks") { _ ->
        ok(JsonArray(tasks.filter { it.reviewStatus == "APPROVED" }.sortedByDescending { it.id }.map(::taskJson)))
    }

    // -> TaskResponse, 404 if there is no such task
    router.get("api/tasks/{id}") { call ->
        ok(taskJson(taskOf(call)))
    }

    // Bearer -> TaskResponse: the caller takes an open task that is not their own
    router.post("api/tasks/{id}/accept") { call ->
        val user = requireUser(call.request)
        val task = taskOf(call)
        if (task.author.id == user.id) throw ApiError(403, "不能接自己发布的任务")
        if (task.status != "OPEN" || task.reviewStatus != "APPROVED") throw ApiError(409, "该任务已被接单或不可接单")
        val now = isoNow()
        task.assignee = user
        task.acceptedAt = now
        task.status = "IN_PROGRESS"
        task.updatedAt = now
        ok(taskJson(task))
    }
}

/** Adds a task by [author] (approved and open unless told otherwise) and returns it; for handlers and tests. */
fun StubServer.createTask(
    author: User,
    title: String,
    description: String,
    reward: Double,
    category: String,
    location: String? = null,
    deadline: String? = null,
    contactInfo: String? = null,
    reviewStatus: String = "APPROVED",
): Task {
    val now = isoNow()
    val task = Task(
        id = nextTaskId++, author = author, title = title, description = description, reward = reward,
        type = if (reward > 0) "bounty" else "free", category = category, location = location,
        deadline = deadline, contactInfo = contactInfo, reviewStatus = reviewStatus, createdAt = now, updatedAt = now,
    )
    tasks += task
    return task
}

fun StubServer.isoNow(): String = Instant.ofEpochMilli(clock()).toString()

fun StubServer.taskOf(call: Call): Task {
    val id = call.pathParams["id"]?.toLongOrNull()
    return tasks.firstOrNull { it.id == id } ?: throw ApiError(404, "任务不存在")
}

fun userJson(user: User?): JsonObject? =
    user?.let { json("id" to it.id.toString(), "username" to it.username, "nickname" to it.nickname) }

fun taskJson(task: Task): JsonObject = json(
    "id" to task.id,
    "title" to task.title,
    "description" to task.description,
    "reward" to task.reward,
    "type" to task.type,
    "category" to task.category,
    "location" to task.location,
    "deadline" to task.deadline,
    "contactInfo" to task.contactInfo,
    "author" to userJson(task.author),
    "assignee" to userJson(task.assignee),
    "completedBy" to userJson(task.completedBy),
    "reviewStatus" to task.reviewStatus,
    "rejectReason" to task.rejectReason,
    "reviewedAt" to task.reviewedAt,
    "reviewedBy" to task.reviewedBy,
    "isPaid" to task.isPaid,
    "paidAt" to task.paidAt,
    "paymentTransactionId" to task.paymentTransactionId,
    "status" to task.status,
    "acceptedAt" to task.acceptedAt,
    "completedAt" to task.completedAt,
    "proofs" to JsonArray(task.proofs.map {
        json(
            "id" to it.id, "fileName" to it.fileName, "contentType" to it.contentType, "fileSize" to it.fileSize,
            "uploadedBy" to it.uploadedBy.id.toString(), "uploadedByName" to it.uploadedBy.nickname,
            "createdAt" to it.createdAt, "fileUrl" to it.fileUrl, "textContent" to it.textContent,
        )
    }),
    "createdAt" to task.createdAt,
    "updatedAt" to task.updatedAt,
)
