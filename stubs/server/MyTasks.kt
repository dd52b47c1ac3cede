// Replacement of the app's backend for tests and local runs: the caller's task lists and the assignee's proofs.
package stubs.server

import okhttp3.mockwebserver.MockResponse
import kotlinx.serialization.json.JsonArray

fun StubServer.myTaskRoutes() {
    // Bearer -> [TaskResponse]: the tasks the caller published, newest first
    router.get("api/tasks/my") { call ->
        val user = requireUser(call.request)
        ok(JsonArray(tasks.filter { it.author.id == user.id }.sortedByDescending { it.id }.map(::taskJson)))
    }

    // Bearer -> [TaskResponse]: the tasks the caller took
    router.get("api/tasks/my/accepted") { call ->
        val user = requireUser(call.request)
        ok(JsonArray(tasks.filter { it.assignee?.id == user.id }.sortedByDescending { it.id }.map(::taskJson)))
    }

    // Bearer -> [TaskResponse]: the tasks the caller completed (paid out to them)
    router.get("api/tasks/my/completed") { call ->
        val user = requireUser(call.request)
        ok(JsonArray(tasks.filter { it.completedBy?.id == user.id && it.status == "COMPLETED" }.sortedByDescending { it.id }.map(::taskJson)))
    }

    // Bearer, {content} -> TaskResponse: the assignee's text proof; the task waits for the publisher's confirmation
    router.post("api/tasks/{id}/proofs/text") { call ->
        val (user, task) = proofTarget(call)
        val content = call.field("content")?.trim().orEmpty()
        if (content.isEmpty()) throw ApiError(400, "凭证内容不能为空")
        addProof(task, TaskProof(nextProofId++, "text", "text/plain", content.toByteArray().size.toLong(), user, isoNow(), "", content))
    }

    // Bearer, multipart part `file` (an image) -> TaskResponse: the assignee's photo proof, stored and served at its fileUrl
    router.post("api/tasks/{id}/proofs") { call ->
        val (user, task) = proofTarget(call)
        val image = uploadedImage(call, "file")
        val fileName = image.fileName ?: "proof"
        val url = storeFile("proofs", "${task.id}-${randomHex(8)}-$fileName", image.contentType, image.bytes)
        addProof(task, TaskProof(nextProofId++, fileName, image.contentType, image.bytes.size.toLong(), user, isoNow(), url))
    }
}

/** The caller and the task of a proof request: only the task's assignee hands in proof, while it is in progress or waits for confirmation. */
private fun StubServer.proofTarget(call: Call): Pair<User, Task> {
    val user = requireUser(call.request)
    val task = taskOf(call)
    if (task.assignee?.id != user.id) throw ApiError(403, "只有接单者可以提交凭证")
    if (task.status != "IN_PROGRESS" && task.status != "SUBMITTED") throw ApiError(409, "当前状态不能提交凭证")
    return user to task
}

private fun StubServer.addProof(task: Task, proof: TaskProof): MockResponse {
    task.proofs += proof
    task.status = "SUBMITTED"
    task.updatedAt = proof.createdAt
    return ok(taskJson(task))
}
